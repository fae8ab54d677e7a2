/*
 * Stand-in for MPAndroidChart's chart description: a text at a position.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";
    private float x;
    private float y;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

/*
 * Stand-in for MPAndroidChart's radar value.
 */
package com.github.mikephil.charting.data;

/**
 * Unlike MPAndroidChart's RadarEntry, this one is no Entry subclass.
 */
public class RadarEntry {

    private final float value;

    public RadarEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}

/*
 * Stand-in for MPAndroidChart's y axis (a radar chart's web).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

/*
 * Stand-in for MPAndroidChart's x axis (a radar chart's spokes).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}

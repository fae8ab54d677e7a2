/*
 * Stand-in for MPAndroidChart's radar data set type.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IRadarDataSet {
}

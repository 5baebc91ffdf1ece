// Stand-in for AChartEngine (org.achartengine, not served): how a series marks its points.
package org.achartengine.chart;

public enum PointStyle {
    POINT
}

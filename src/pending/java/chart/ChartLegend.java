/*
 * Chart component that adds no fields beyond the shared base settings.
 */
package chart;

public final class ChartLegend extends ChartComponent {
}

/*
 * Builds one untitled data set from the stored values, numbering points 0, 1, 2 in list order,
 * wraps it in chart data and inserts the chart view made by ChartViewFactory at index 0 of the
 * layout. Kind 1 differs only in forcing the first value to zero; kind 0 and every other kind
 * build the same chart.
 */
package speedtest.ui;

import display.SpeedTestViews;

import tester.SpeedTestUi;

import chartmodel.ChartData;
import chartmodel.ChartDataSet;

import chartstyle.ChartOptions;

import charts.ChartViewFactory;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

// Adds a chart of the given values at the top of the layout.
public final class ChartViewAdder implements Runnable {
    public final int kind;
    public final SpeedTestViews views;
    /**
     * The constructor keeps the caller's list itself, so values added before run are still
     * charted.
     */
    public final List<Double> values;
    public final ChartOptions options;
    public final LinearLayout layout;

    public ChartViewAdder(SpeedTestViews views, ArrayList<Double> values, ChartOptions options, LinearLayout layout, int kind) {
        this.kind = kind;
        this.views = views;
        this.values = values;
        this.options = options;
        this.layout = layout;
    }

    @Override
    public final void run() {
        SpeedTestUi ui = views.testerUi;
        switch (kind) {
            case 0: {
                ChartDataSet dataSet = new ChartDataSet();
                dataSet.title = "";
                int index = 0;

                // Iterating a copy reads a snapshot of the list taken when run starts, so the
                // caller changing it mid-loop does not affect this chart.
                for (Double value : new ArrayList<>(values)) {
                    dataSet.addValue(index, value);
                    index++;
                }

                ChartData chartData = new ChartData();
                chartData.addDataSet(dataSet);
                // Index 0 places the new chart before the layout's existing children, so after
                // several runs the latest chart is on top.
                layout.addView(ChartViewFactory.createChartView(ui.activity.getBaseContext(), chartData, options), 0);
                return;
            }
            case 1: {
                ChartDataSet dataSet = new ChartDataSet();
                dataSet.title = "";
                int index = 0;
                for (Double value : new ArrayList<>(values)) {
                    // the first point is drawn at zero
                    if (index == 0) {
                        value = 0.0d;
                    }
                    dataSet.addValue(index, value);
                    index++;
                }
                ChartData chartData = new ChartData();
                chartData.addDataSet(dataSet);
                layout.addView(ChartViewFactory.createChartView(ui.activity.getBaseContext(), chartData, options), 0);
                return;
            }
            // Same chart as kind 0; reached for any kind other than 0 or 1.
            default: {
                ChartDataSet dataSet = new ChartDataSet();
                dataSet.title = "";
                int index = 0;
                for (Double value : new ArrayList<>(values)) {
                    dataSet.addValue(index, value);
                    index++;
                }
                ChartData chartData = new ChartData();
                chartData.addDataSet(dataSet);
                layout.addView(ChartViewFactory.createChartView(ui.activity.getBaseContext(), chartData, options), 0);
                return;
            }
        }
    }
}

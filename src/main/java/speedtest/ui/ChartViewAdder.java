package speedtest.ui;

import display.SpeedTestViews;

import tester.SpeedTestUi;

import chartmodel.ChartData;
import chartmodel.ChartDataSet;

import chartstyle.ChartOptions;

import charts.ChartViewFactory;

import android.widget.LinearLayout;

import com.ans1001.glass.speedtest.SpeedTestActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Adds a chart of the given values at the top of the layout.
public final class ChartViewAdder implements Runnable {
    public final int kind;
    public final SpeedTestViews views;
    public final List values;
    public final ChartOptions options;
    public final LinearLayout layout;

    public ChartViewAdder(SpeedTestViews views, ArrayList values, ChartOptions options, LinearLayout layout, int kind) {
        this.kind = kind;
        this.views = views;
        this.values = values;
        this.options = options;
        this.layout = layout;
    }

    /**
     * Sets views, so it must run on the UI thread; each call adds another chart and never replaces
     * one.
     */
    @Override
    public final void run() {
        int typeCode = kind;
        LinearLayout ll = layout;
        ChartOptions chartOptions = options;
        SpeedTestViews surface = views;
        List facts = values;
        switch (typeCode) {
            case 0:
                ChartDataSet dataSet = new ChartDataSet();
                dataSet.title = "";
                // x is the 0-based position in the list and y is the value.
                int index = 0;

                // Iterates over a copy, so changes to the shared list after this point don't reach
                // the data set.
                for (Iterator iterator = new ArrayList<>(facts).iterator(); iterator.hasNext(); ) {
                    // Every element must be a Double, or the cast throws ClassCastException.
                    dataSet.addValue(index, (Double) iterator.next());
                    index++;
                }

                ChartData chartData7 = new ChartData();
                chartData7.addDataSet(dataSet);
                // Index 0 puts the chart above the layout's existing children. An empty list still
                // adds a chart, with no points.
                ll.addView(ChartViewFactory.createChartView(((SpeedTestActivity) ((SpeedTestUi) surface.testerUi).activity).getBaseContext(), chartData7, chartOptions), 0);
                return;
            case 1:
                ChartDataSet dataSet8 = new ChartDataSet();
                dataSet8.title = "";
                int prevIndex = 0;
                // Example: [5.0, 7.5, 6.0] gives points (0, 0.0), (1, 7.5), (2, 6.0).
                ArrayList facts7 = new ArrayList(facts);
                for (Iterator iterator5 = facts7.iterator(); iterator5.hasNext(); ) {
                    Double valAtIndex = (Double) iterator5.next();
                    // the first point is drawn at zero
                    if (prevIndex == 0) {
                        valAtIndex = 0.0d;
                    }
                    int nextIndex = prevIndex + 1;
                    Double locVal = valAtIndex;
                    dataSet8.addValue(prevIndex, locVal);
                    prevIndex = nextIndex;
                }
                ChartData chartData8 = new ChartData();
                chartData8.addDataSet(dataSet8);
                ll.addView(ChartViewFactory.createChartView(((SpeedTestActivity) ((SpeedTestUi) surface.testerUi).activity).getBaseContext(), chartData8, chartOptions), 0);
                return;
            // Same as kind 0: values are plotted as given.
            default:
                ChartDataSet dataSet9 = new ChartDataSet();
                dataSet9.title = "";
                int index9 = 0;
                for (Iterator iterator9 = new ArrayList<>(facts).iterator(); iterator9.hasNext(); ) {
                    dataSet9.addValue(index9, (Double) iterator9.next());
                    index9++;
                }
                ChartData chartData9 = new ChartData();
                chartData9.addDataSet(dataSet9);
                ll.addView(ChartViewFactory.createChartView(((SpeedTestActivity) ((SpeedTestUi) surface.testerUi).activity).getBaseContext(), chartData9, chartOptions), 0);
                return;
        }
    }
}

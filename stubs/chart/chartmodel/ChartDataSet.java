// Stand-in for the chart library, which no registry serves: one line's points.
package chartmodel;

import java.util.ArrayList;
import java.util.List;

public class ChartDataSet {
    public String title;
    public final List<Double> xValues = new ArrayList<>();
    public final List<Double> yValues = new ArrayList<>();

    public void addValue(double x, double y) {
        xValues.add(x);
        yValues.add(y);
    }
}

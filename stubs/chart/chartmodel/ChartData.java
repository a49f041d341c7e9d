// Stand-in for the chart library, which no registry serves: the lines of one chart.
package chartmodel;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public final List<ChartDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ChartDataSet dataSet) {
        dataSets.add(dataSet);
    }
}

// Stand-in for the chart library, which no registry serves: a chart's options, of which the app sets none.
package chartstyle;

public class ChartOptions {
}

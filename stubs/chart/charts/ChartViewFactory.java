// Stand-in for the chart library, which no registry serves: a view that draws each data set's
// points as a line scaled to its size.
package charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import chartmodel.ChartData;
import chartmodel.ChartDataSet;
import chartstyle.ChartOptions;

import java.util.List;

public final class ChartViewFactory {
    public static View createChartView(Context context, ChartData data, ChartOptions options) {
        ChartView view = new ChartView(context, data);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        return view;
    }

    public static final class ChartView extends View {
        public final ChartData data;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ChartView(Context context, ChartData data) {
            super(context);
            this.data = data;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(0xFF1976D2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (ChartDataSet set : data.dataSets) {
                double maxX = max(set.xValues), maxY = max(set.yValues);
                Path path = new Path();
                for (int i = 0; i < set.xValues.size(); i++) {
                    float x = (float) (set.xValues.get(i) / maxX * getWidth());
                    float y = (float) (getHeight() - set.yValues.get(i) / maxY * getHeight());
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, paint);
            }
        }

        // The largest value, or 1 where none is above zero, so that nothing is divided by zero.
        private static double max(List<Double> values) {
            double max = values.stream().mapToDouble(Double::doubleValue).max().orElse(0);
            return max > 0 ? max : 1;
        }
    }
}

package speedtest.ui;

import display.SpeedTestViews;

import tester.SpeedTestUi;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.ans1001.glass.speedtest.SpeedTestActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

// Shows a SpeedSample's speed; kind 0 turns the needle and shows the live speed,
// any other kind shows the result speed rounded to two places.
public final class SpeedTextUpdater implements Runnable {
    public final int kind;
    public final SpeedTestViews views;
    public final SpeedSample sample;

    public SpeedTextUpdater(SpeedTestViews views, SpeedSample sample, int kind) {
        this.kind = kind;
        this.views = views;
        this.sample = sample;
    }

    /**
     * Sets views, so run must execute on the UI thread.
     */
    @Override
    public final void run() {
        BigDecimal bigDecimal;

        SpeedTestUi ui = views.testerUi;
        switch (kind) {
            case 0:
                // A pivot at 0.5f, 0.5f relative to the needle itself turns it about its
                // centre, from the previous to the current angle, linearly over 100 ms.
                views.needleRotation = new RotateAnimation((float) SpeedTestActivity.previousAngle, (float) SpeedTestActivity.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                views.needleRotation.setInterpolator(new LinearInterpolator());
                views.needleRotation.setDuration(100L);
                views.needle.startAnimation(views.needleRotation);
                views.uploadText.setText(ui.speedFormat.format(sample.currentSpeed) + " Mbps");
                return;
            default:
                TextView textView = views.uploadText;
                StringBuilder sb = new StringBuilder();
                DecimalFormat decimalFormat = ui.speedFormat;
                double resultSpeed = sample.resultSpeed;
                // Stays zero when the conversion below throws, so the catch path prints 0.
                double rounded = 0.0d;
                try {
                    bigDecimal = new BigDecimal(resultSpeed);
                } catch (Exception ignored) {
                    // speed is not a finite number: show zero
                    textView.setText(sb.append(decimalFormat.format(rounded)).append(" Mbps").toString());
                    return;
                }
                // HALF_UP rounds the double's exact binary value: 2.675 is stored just below 2.675
                // and shows as 2.67.
                rounded = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                textView.setText(sb.append(decimalFormat.format(rounded)).append(" Mbps").toString());
                return;
        }
    }
}

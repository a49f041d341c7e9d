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

// Shows a SpeedReading's speed; kind 0 shows the result speed rounded to two places,
// any other kind turns the needle and shows the live speed.
public final class ReadingTextUpdater implements Runnable {
    public final int kind;
    public final SpeedTestViews views;
    public final SpeedReading reading;

    public ReadingTextUpdater(SpeedTestViews views, SpeedReading reading, int kind) {
        this.kind = kind;
        this.views = views;
        this.reading = reading;
    }

    /**
     * Sets views, so it must run on the UI thread.
     */
    @Override
    public final void run() {
        SpeedTestUi ui = views.testerUi;
        switch (kind) {
            case 0:
                TextView textView = views.downloadText;
                StringBuilder sb = new StringBuilder();
                DecimalFormat decimalFormat = ui.speedFormat;
                double speed = reading.resultSpeed;
                // Left at zero when new BigDecimal throws for NaN or infinity.
                double rounded = 0.0d;
                try {
                    // Rounds the exact binary value, so 2.675 shows as 2.67.
                    rounded = new BigDecimal(speed).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception unused) {
                    // speed is not a finite number: show zero
                    textView.setText(sb.append(decimalFormat.format(rounded)).append(" Mbps").toString());
                    return;
                }
                textView.setText(sb.append(decimalFormat.format(rounded)).append(" Mbps").toString());
                return;
            default:
                // Same needle turn as SpeedTextUpdater's kind 0, but the live speed goes to
                // downloadText, not uploadText.
                views.needleRotation = new RotateAnimation((float) SpeedTestActivity.previousAngle, (float) SpeedTestActivity.currentAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                views.needleRotation.setInterpolator(new LinearInterpolator());
                views.needleRotation.setDuration(100L);
                views.needle.startAnimation(views.needleRotation);
                views.downloadText.setText(ui.speedFormat.format(reading.currentSpeed()) + " Mbps");
                return;
        }
    }
}

package display;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import tester.SpeedTestUi;

// The views a speed test updates: residualText shows the download speed, speedRateText the upload speed.
public final class SpeedTestViews {
    public final SpeedTestUi testerUi;
    public final TextView residualText;
    public final TextView speedRateText;
    public final View needle;
    // The needle's latest turn.
    public Animation speedRateRotation;

    public SpeedTestViews(SpeedTestUi testerUi, TextView residualText, TextView speedRateText, View needle) {
        this.testerUi = testerUi;
        this.residualText = residualText;
        this.speedRateText = speedRateText;
        this.needle = needle;
    }
}

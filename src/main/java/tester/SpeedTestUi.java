/*
 * Groups what the views holder needs besides views: the activity, its Start button and the speed
 * format, which onCreate sets to two decimals.
 */
package tester;

import android.widget.Button;

import com.ans1001.glass.speedtest.SpeedTestActivity;

import java.text.DecimalFormat;

// The activity, its start button and the format of the speeds it shows.
public final class SpeedTestUi {
    public final SpeedTestActivity activity;
    public final Button startButton;
    public final DecimalFormat speedFormat;

    public SpeedTestUi(SpeedTestActivity activity, Button startButton, DecimalFormat speedFormat) {
        this.activity = activity;
        this.startButton = startButton;
        this.speedFormat = speedFormat;
    }
}

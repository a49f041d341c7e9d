package tester;

import android.app.Activity;
import android.widget.Button;

import java.text.DecimalFormat;

// The activity, its start button and the format of the speeds it shows.
public final class SpeedTestUi {
    public final Activity activity;
    public final Button startButton;
    public final DecimalFormat speedFormat;

    public SpeedTestUi(Activity activity, Button startButton, DecimalFormat speedFormat) {
        this.activity = activity;
        this.startButton = startButton;
        this.speedFormat = speedFormat;
    }
}

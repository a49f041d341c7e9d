package speedtest.ui;

import display.SpeedTestViews;

import tester.SpeedTestUi;

import android.widget.Button;
import android.widget.Toast;

import com.ans1001.glass.speedtest.SpeedTestActivity;

// Sets the start button's state and label; kind picks which state.
public final class ButtonStateUpdater implements Runnable {
    public final int kind;
    public final SpeedTestViews views;

    public ButtonStateUpdater(SpeedTestViews views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    /**
     * Sets views, so it must run on the UI thread. Text sizes are in scaled pixels.
     */
    @Override
    public final void run() {
        int code = kind;
        switch (code) {
            // Re-enables the button with the larger 16 sp text.
            case 0:
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setEnabled(true);
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setTextSize(16.0f);
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setText("Restart Test");
                return;
            // Changes only the label; the enabled state and text size stay as they were.
            case 1:
                SpeedTestUi speedTestUi = (SpeedTestUi) views.testerUi;
                ((Button) speedTestUi.startButton).setText(((SpeedTestActivity) speedTestUi.activity).resources.getString(2132018065));
                return;
            // Shows the toast and re-enables the button so another test can be started.
            case 2:
                Toast.makeText(((SpeedTestActivity) ((SpeedTestUi) views.testerUi).activity).getApplicationContext(), "No Connection...", Toast.LENGTH_LONG).show();
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setEnabled(true);
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setTextSize(16.0f);
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setText(((SpeedTestActivity) ((SpeedTestUi) views.testerUi).activity).resources.getString(2132018158));
                return;
            // Smaller text than the 16 sp states; the enabled state is left unchanged.
            default:
                ((Button) ((SpeedTestUi) views.testerUi).startButton).setTextSize(12.0f);
                SpeedTestUi speedTestUi2 = (SpeedTestUi) views.testerUi;
                ((Button) speedTestUi2.startButton).setText(((SpeedTestActivity) speedTestUi2.activity).resources.getString(2132018150));
                return;
        }
    }
}

/*
 * Runs a preset update on the tester UI's start button, chosen by kind: 0 re-enables it for a
 * restart, 1 relabels it for upload, 2 shows a no-connection toast and resets it to start, and any
 * other value shrinks the text and labels it for download.
 */
package speedtest.ui;

import display.SpeedTestViews;

import tester.SpeedTestUi;

import android.widget.Toast;

import com.ans1001.glass.speedtest.R;

// Sets the start button's state and label; kind picks which state.
public final class ButtonStateUpdater implements Runnable {
    public final int kind;
    public final SpeedTestViews views;

    public ButtonStateUpdater(SpeedTestViews views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public final void run() {
        SpeedTestUi ui = views.testerUi;
        switch (kind) {
            case 0:
                ui.startButton.setEnabled(true);
                ui.startButton.setTextSize(16.0f);
                ui.startButton.setText("Restart Test");
                return;
            case 1:
                ui.startButton.setText(ui.activity.resources.getString(R.string.testing_upload));
                return;
            case 2:
                Toast.makeText(ui.activity.getApplicationContext(), "No Connection...", Toast.LENGTH_LONG).show();
                ui.startButton.setEnabled(true);
                ui.startButton.setTextSize(16.0f);
                ui.startButton.setText(ui.activity.resources.getString(R.string.start_test));
                return;
            // Any kind other than 0, 1 or 2 lands here, for example 3; unlike cases 0 and 2 it
            // leaves the enabled state unchanged.
            default:
                ui.startButton.setTextSize(12.0f);
                ui.startButton.setText(ui.activity.resources.getString(R.string.testing_download));
                return;
        }
    }
}

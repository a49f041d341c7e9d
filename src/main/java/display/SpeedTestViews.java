/*
 * Built once in onCreate and handed to every updater the test thread posts, so all of them reach
 * the same views, button and format.
 */
package display;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import tester.SpeedTestUi;

// The views a speed test updates: downloadText shows the download speed, uploadText the upload speed.
public final class SpeedTestViews {
    /**
     * Gives updaters the activity, button and speed format too.
     */
    public final SpeedTestUi testerUi;
    public final TextView downloadText;
    public final TextView uploadText;
    public final View needle;
    // The needle's latest turn.
    public Animation needleRotation;

    public SpeedTestViews(SpeedTestUi testerUi, TextView downloadText, TextView uploadText, View needle) {
        this.testerUi = testerUi;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.needle = needle;
    }
}

/*
 * A JUnit method used as a launcher: it reuses SpeedTestActivityTest's open and runTest, so the
 * run is the real background test with the main looper pumped, and it then reports the screen on
 * standard output.
 */
package com.ans1001.glass.speedtest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Runs the app against the server its settings name and prints what the screen shows:
// mvn -q test -Dtest=SpeedTestLauncher (mvn test leaves it out).
@RunWith(RobolectricTestRunner.class)
public class SpeedTestLauncher {
    @Test
    public void run() throws InterruptedException {
        SpeedTestActivity activity = SpeedTestActivityTest.open(null);
        // Nothing is asserted, so the run passes whatever it shows, a failed connection included.
        SpeedTestActivityTest.runTest(activity);
        System.out.println("Button: " + activity.views.testerUi.startButton.getText()
                + "\nDownload: " + activity.views.downloadText.getText()
                + "\nUpload: " + activity.views.uploadText.getText()
                + "\nCharts: " + activity.charts.getChildCount()
                + "\nToast: " + ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the activity: opening it, a full run against a local SpeedServer, a run
 * with no server, and the rounding and chart rules of the updaters run directly. open and runTest
 * are shared with SpeedTestLauncher. runTest drives the real background thread and pumps the
 * paused main looper so the posted updates take effect.
 */
package com.ans1001.glass.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import charts.ChartViewFactory.ChartView;
import com.sun.net.httpserver.HttpServer;
import speedserver.SpeedServer;
import speedtest.ui.ChartViewAdder;
import speedtest.ui.ReadingTextUpdater;
import speedtest.ui.SpeedReading;
import speedtest.ui.SpeedSample;
import speedtest.ui.SpeedTextUpdater;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    /**
     * setup() takes the activity through create, start and resume; a null server puts a null
     * extra, so the string resource URL is used.
     */
    static SpeedTestActivity open(String server) {
        return Robolectric.buildActivity(SpeedTestActivity.class, new Intent().putExtra("server", server)).setup().get();
    }

    // Presses Start and runs the main looper until the button is enabled again, for 60 s at most.
    static void runTest(SpeedTestActivity activity) throws InterruptedException {
        Button button = activity.views.testerUi.startButton;
        button.performClick();
        // runOnUiThread from the test thread only posts to the main looper, which runs nothing
        // until it is idled here. The loop ends when the button is enabled again or after 60 s,
        // and it does not fail by itself.
        for (long end = System.currentTimeMillis() + 60000; !button.isEnabled() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensWithButtonAndSpeedTexts() {
        SpeedTestActivity activity = open(null);
        assertEquals("Start Test", activity.views.testerUi.startButton.getText().toString());
        assertEquals("0.00 Mbps", activity.views.downloadText.getText().toString());
        assertEquals("0.00 Mbps", activity.views.uploadText.getText().toString());
    }

    @Test
    public void wholeRunShowsBothSpeedsAndCharts() throws Exception {
        // Port 0 lets the server take a free port.
        HttpServer server = SpeedServer.start(0);
        try {
            // The trailing slash is needed because the activity appends paths directly.
            SpeedTestActivity activity = open("http://localhost:" + server.getAddress().getPort() + "/");
            runTest(activity);
            for (CharSequence speed : List.of(activity.views.downloadText.getText(), activity.views.uploadText.getText())) {
                assertTrue(speed.toString(), speed.toString().matches("\\d+\\.\\d\\d Mbps"));
                assertTrue(speed.toString(), Double.parseDouble(speed.toString().split(" ")[0]) > 0);
            }
            // One chart for the download and one for the upload.
            assertEquals(2, activity.charts.getChildCount());
            assertEquals("Restart Test", activity.views.testerUi.startButton.getText().toString());
            assertTrue(activity.views.testerUi.startButton.isEnabled());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noServerShowsToastAndEnablesButton() throws Exception {
        // Nothing is expected to listen on port 1, so the download's connection fails.
        SpeedTestActivity activity = open("http://localhost:1/");
        runTest(activity);
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals("Start Test", activity.views.testerUi.startButton.getText().toString());
        assertTrue(activity.views.testerUi.startButton.isEnabled());
    }

    @Test
    public void resultsRoundAndUploadChartStartsAtZero() {
        SpeedTestActivity activity = open(null);
        SpeedReading reading = new SpeedReading();
        // NaN is what SpeedReading gives when nothing was counted; it must show as zero.
        reading.resultSpeed = Double.NaN;
        new ReadingTextUpdater(activity.views, reading, 0).run();
        assertEquals("0.00 Mbps", activity.views.downloadText.getText().toString());
        SpeedSample sample = new SpeedSample();
        sample.resultSpeed = Double.POSITIVE_INFINITY;
        new SpeedTextUpdater(activity.views, sample, 1).run();
        assertEquals("0.00 Mbps", activity.views.uploadText.getText().toString());
        // 2.675 has no exact double, and the stored value lies just below it, so it rounds to
        // 2.67.
        sample.resultSpeed = 2.675;
        new SpeedTextUpdater(activity.views, sample, 1).run();
        assertEquals("2.67 Mbps", activity.views.uploadText.getText().toString());

        // With 1 as the last argument, the chart's first point becomes 0 and the others are kept;
        // the stub accepts null options.
        new ChartViewAdder(activity.views, new ArrayList<>(List.of(5.0, 7.5, 6.0)), null, activity.charts, 1).run();
        assertEquals(List.of(0.0, 7.5, 6.0), ((ChartView) activity.charts.getChildAt(0)).data.dataSets.get(0).yValues);
    }
}

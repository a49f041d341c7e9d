/*
 * Times a download and then an upload of BYTES bytes on a background thread, and posts every text,
 * chart and button change to the UI thread. onCreate picks the server base URL and wires the
 * views. In runTest every chunk feeds a SpeedReading for the live speed and turnNeedle for the
 * needle's angles, and the speeds collected become one chart per direction.
 */
package com.ans1001.glass.speedtest;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import chartstyle.ChartOptions;
import display.SpeedTestViews;
import speedtest.ui.ButtonStateUpdater;
import speedtest.ui.ChartViewAdder;
import speedtest.ui.ReadingTextUpdater;
import speedtest.ui.SpeedReading;
import speedtest.ui.SpeedSample;
import speedtest.ui.SpeedTextUpdater;
import tester.SpeedTestUi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;

// The app's start: the Start button runs a download, then an upload, against the test server.
public class SpeedTestActivity extends Activity {
    /**
     * 4 MiB per transfer in 64 KiB chunks, so 64 chunks each way. The upload loop writes only
     * whole chunks, so BYTES must stay a multiple of CHUNK or it writes past its declared length.
     */
    static final int BYTES = 4 << 20, CHUNK = 64 << 10;

    // The needle's angles in degrees: where its next turn starts and ends.
    public static volatile double previousAngle, currentAngle;
    public Resources resources;
    SpeedTestViews views;
    LinearLayout charts;
    private final ChartOptions chartOptions = new ChartOptions();
    /**
     * Endpoint paths are appended to this directly, so it must end with a slash.
     */
    private String server;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        setContentView(R.layout.activity_speed_test);
        Button start = findViewById(R.id.start_button);
        views = new SpeedTestViews(new SpeedTestUi(this, start, new DecimalFormat("0.00")),
                findViewById(R.id.download_text), findViewById(R.id.upload_text), findViewById(R.id.needle));
        charts = findViewById(R.id.charts);
        // An intent extra overrides the server; without one the string resource is used.
        server = getIntent().getStringExtra("server");
        if (server == null) {
            server = getString(R.string.server_url);
        }
        start.setOnClickListener(v -> {
            start.setEnabled(false);
            charts.removeAllViews();
            // Android forbids network calls on the main thread.
            new Thread(this::runTest).start();
        });
    }

    // Runs off the UI thread; every view change is posted to it.
    private void runTest() {
        runOnUiThread(new ButtonStateUpdater(views, 3));
        try {
            // The clock starts when the reading is built, before the connection opens, so
            // connecting counts toward the speed.
            SpeedReading download = new SpeedReading();
            ArrayList<Double> speeds = new ArrayList<>();
            try (InputStream in = new URL(server + "download?bytes=" + BYTES).openStream()) {
                byte[] chunk = new byte[CHUNK];
                // readNBytes blocks until a full chunk or the end of the stream and gives 0 at the
                // end, so each read is a full chunk except perhaps the last.
                for (int n; (n = in.readNBytes(chunk, 0, CHUNK)) > 0; ) {
                    download.add(n);
                    speeds.add(turnNeedle(download.currentSpeed()));
                    runOnUiThread(new ReadingTextUpdater(views, download, 1));
                }
            }
            // With an empty body nothing is counted and elapsed stays 0, so this is 0/0, which is
            // NaN.
            download.resultSpeed = download.currentSpeed();
            runOnUiThread(new ReadingTextUpdater(views, download, 0));
            runOnUiThread(new ChartViewAdder(views, speeds, chartOptions, charts, 0));
            runOnUiThread(new ButtonStateUpdater(views, 1));

            SpeedReading upload = new SpeedReading();
            SpeedSample sample = new SpeedSample();
            speeds = new ArrayList<>();
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "upload").openConnection();
            connection.setDoOutput(true);
            // Sends a Content-Length and streams the body instead of buffering all of it; it must
            // be set before getOutputStream connects.
            connection.setFixedLengthStreamingMode(BYTES);
            try (OutputStream out = connection.getOutputStream()) {
                byte[] chunk = new byte[CHUNK];
                for (int sent = 0; sent < BYTES; sent += CHUNK) {
                    out.write(chunk);
                    upload.add(CHUNK);
                    sample.currentSpeed = upload.currentSpeed();
                    speeds.add(turnNeedle(sample.currentSpeed));
                    runOnUiThread(new SpeedTextUpdater(views, sample, 0));
                }
            }
            // The server answers once it has read the whole body: that wait is part of the upload.
            connection.getResponseCode();
            // Adds no bytes but moves elapsed to now, so the result includes the wait for the
            // response.
            upload.add(0);
            sample.resultSpeed = upload.currentSpeed();
            runOnUiThread(new SpeedTextUpdater(views, sample, 1));
            runOnUiThread(new ChartViewAdder(views, speeds, chartOptions, charts, 1));
            runOnUiThread(new ButtonStateUpdater(views, 0));
        } catch (IOException e) {
            // Also reached for a malformed server URL, since MalformedURLException is an
            // IOException; if the upload fails, the download's text and chart have already been
            // posted.
            runOnUiThread(new ButtonStateUpdater(views, 2));
        }
    }

    // Sets the needle's next turn for a live speed (a full 270 degrees at 1000 Mbps and above),
    // and hands the speed back.
    private static double turnNeedle(double mbps) {
        previousAngle = currentAngle;
        // Example: 400 Mbps gives 108 degrees; 1500 Mbps is capped at 270.
        currentAngle = Math.min(mbps, 1000) * 0.27;
        return mbps;
    }
}

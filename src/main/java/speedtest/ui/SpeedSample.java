/*
 * Written on the test thread and read by SpeedTextUpdater runs on the UI thread.
 */
package speedtest.ui;

// An upload's live and result speeds, in Mbps.
public final class SpeedSample {
    public volatile double currentSpeed;
    public double resultSpeed;
}

/*
 * Written by the test thread through add and read by runnables posted to the UI thread, hence the
 * volatile fields.
 */
package speedtest.ui;

// Counts the bytes of one transfer and works out its speed in Mbps from them and the time taken.
public final class SpeedReading {
    private final long start = System.nanoTime();
    private volatile long bytes;
    private volatile long elapsed;
    public double resultSpeed;

    // Counts bytes that have just been moved, and the time taken so far.
    public void add(int count) {
        bytes += count;
        elapsed = System.nanoTime() - start;
    }

    // Bits per microsecond are megabits per second.
    public double currentSpeed() {
        // Example: 65,536 bytes after 5,000,000 ns gives 65,536 × 8000 / 5,000,000 ≈ 104.86 Mbps.
        return bytes * 8000.0 / elapsed;
    }
}

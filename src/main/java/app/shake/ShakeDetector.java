package app.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Expects each event to carry at least three values, read as x, y and z.
 */
public class ShakeDetector implements SensorEventListener {

    public interface ShakeListener {
        void hearShake();
    }

    /**
     * Acceleration magnitude above which a sample counts as accelerating.
     */
    private static final int ACCELERATION_THRESHOLD = 13;

    /**
     * Minimum number of samples kept in the window.
     */
    private static final int INITIAL_SAMPLE_SIZE = 4;

    /**
     * Receives shake notifications.
     */
    public final ShakeListener listener;

    /**
     * The shared sensor manager.
     */
    public SensorManager sensorManager;

    /**
     * The accelerometer sensor.
     */
    public Sensor accelerometer;

    /**
     * Maximum age of a sample in the window, in nanoseconds.
     */
    private static final long SHAKE_INTERVAL = 500000000L;

    /**
     * Window that is used to detect a shake gesture.
     */
    public final SampleWindow window = new SampleWindow();

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // Comparing squares avoids a square root: 13 squared is 169, so x=10, y=8, z=2 gives 168
        // and is not a shake.
        boolean isShake = (double) (x * x + y * y + z * z) > (double) ACCELERATION_THRESHOLD * ACCELERATION_THRESHOLD;
    
        long timestamp = event.timestamp;
        // Samples stamped before this point are more than 500,000,000 ns (half a second) older
        // than the current event.
        long threshold = timestamp - SHAKE_INTERVAL;

        // Pop older samples
        // Don't take into account stored results with timestamps older than threshold
        int samplesNumberLeftInTimeWindow = window.size;
        // Eviction stops at four samples, so the window keeps at least that many even when they
        // are all older than the interval.
        while(samplesNumberLeftInTimeWindow >= INITIAL_SAMPLE_SIZE) {
            Sample firstSample = window.head;
            // Samples arrive in timestamp order, so the first sample inside the interval ends the
            // scan.
            if(firstSample == null || threshold - firstSample.timestamp <= 0) {
                break;
            }
            // shakeCount must drop with each evicted accelerating sample, or the hit ratio below
            // would be overstated.
            if(firstSample.isShake) {
                --window.shakeCount;
            }
            --samplesNumberLeftInTimeWindow;
            window.size = samplesNumberLeftInTimeWindow;
            window.head = firstSample.next;
            if(window.head == null) {
                window.tail = null;
            }
        
            // Evicted samples go back to the pool so later events reuse them instead of
            // allocating.
            SamplePool pool = window.pool;
            firstSample.next = pool.head;
            pool.head = firstSample;
        }
        // Push current sample
        SamplePool pool = window.pool;
        Sample sample = pool.head;
        if(sample == null) {
            sample = new Sample();
        }
        else {
            pool.head = sample.next;
        }
        sample.timestamp = timestamp;
        sample.isShake = isShake;
        // A pooled sample still links to its old pool neighbour, so next must be cleared before it
        // joins the window.
        sample.next = null;
        Sample previousSample = window.tail;
        if(previousSample != null) {
            previousSample.next = sample;
        }
        window.tail = sample;
        if(window.head == null) {
            window.head = sample;
        }
        window.size = samplesNumberLeftInTimeWindow + 1;
        if(isShake) {
            ++window.shakeCount;
        }
    
        // A shake needs a window of at least a quarter second with three quarters of its samples accelerating
        Sample newestSample = window.tail;
        Sample oldestSample = window.head;
        // The span must be at least 250,000,000 ns. For size 8 the count needed is (8>>1)+(8>>2) =
        // 4+2 = 6.
        boolean isHit = newestSample != null && oldestSample != null
            && newestSample.timestamp - oldestSample.timestamp >= SHAKE_INTERVAL / 2
            && window.shakeCount >= (window.size >> 1) + (window.size >> 2);
        if(isHit) {
            // Clear window
            while(true) {
                Sample lastSample = window.head;
                if(lastSample == null) {
                    break;
                }
                window.head = lastSample.next;
                pool = window.pool;
                lastSample.next = pool.head;
                pool.head = lastSample;
            }
            window.tail = null;
            window.size = 0;
            window.shakeCount = 0;
            // Notify client
            listener.hearShake();
        }
    }

    /**
     * One accelerometer reading in the window, linked oldest to newest.
     */
    public static class Sample {
        /** Time sample was taken. */
        public long timestamp;
    
        /** If the sample was above the acceleration threshold. */
        public boolean isShake;
    
        /** Next sample. **/
        public Sample next;
    }
    
    /**
     * Singly linked stack of reusable samples; head is the next one handed out.
     */
    public static class SamplePool {
        /** Pooled samples. */
        public Sample head;
    }
    
    /**
     * size and shakeCount are kept by hand and must change whenever samples are added or removed.
     */
    public static class SampleWindow {
        /** Number of samples in the window. */
        public int size = 0;
    
        /** Number of accelerating samples in the window. */
        public int shakeCount = 0;
    
        /** Reusable sample pool. */
        public final SamplePool pool = new SamplePool();
    
        /** Head of linked list. */
        public Sample head;
    
        /** Tail of linked list. */
        public Sample tail;
    }
}

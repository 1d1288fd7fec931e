/*
 * Applies a network type change to a BandwidthEstimator, and for most types restarts its bitrate
 * estimate and sample history.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class StateTracker {
    public final BandwidthEstimator estimator;

    public StateTracker(BandwidthEstimator estimator) {
        this.estimator = estimator;
    }

    public final void setState(int networkType) {
        BandwidthEstimator estimator = this.estimator;
        // Locks on the estimator, so the change cannot interleave with other code that holds the
        // same lock.
        synchronized (estimator) {
            int current = estimator.networkType;
            // The type is only updated when none is recorded yet (0) or the estimator allows
            // resets on network change.
            if (current == 0 || estimator.resetOnNetworkChange) {
                // Setting the same type again does nothing, so the sample history is not
                // discarded.
                if (current == networkType) {
                    return;
                }
                estimator.networkType = networkType;
                // For types 0, 1 and 8 only the type is stored, and the current estimate and
                // samples are kept.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The time since the last sample counts only while streams are active,
                    // otherwise 0 is reported.
                    int elapsed = estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTime) : 0;
                    // The pending bytes are reported with the new initial estimate before the
                    // counters below are zeroed.
                    estimator.notifyBandwidthSample(elapsed, estimator.sampleBytes, estimator.bitrateEstimate);
                    estimator.sampleStartTime = elapsedRealtime;
                    estimator.sampleBytes = 0L;
                    estimator.totalBytes = 0L;
                    estimator.totalElapsed = 0L;
                    // Empties the sample window and resets its order, index and weight, so later
                    // estimates use only samples from the new network.
                    SampleWindow window = estimator.samples;
                    ((ArrayList) window.entries).clear();
                    window.sortOrder = -1;
                    window.nextIndex = 0;
                    window.totalWeight = 0;
                }
            }
        }
    }
}

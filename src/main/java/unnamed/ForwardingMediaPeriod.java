/*
 * Media period that stands in for an inner PlaybackPeriod created later from a PeriodSource by
 * prepareMediaPeriod. Until then, prepare only records the callback, maybeThrowPrepareError asks
 * the source, and isExpired and shouldRetry return false; most other methods call straight through
 * to mediaPeriod and need it to exist. The inner period is prepared with this wrapper as its
 * callback, so onPrepared and onContinueLoadingRequested reach the outer callback naming the
 * wrapper rather than the inner period. A set pendingSeekUs replaces the start position.
 */
package unnamed;

public final class ForwardingMediaPeriod implements PlaybackPeriod, MediaPeriodCallback {
    /**
     * Set by prepare; when non-null, prepareMediaPeriod prepares the new inner period at once.
     */
    public MediaPeriodCallback callback;
    public final BufferAllocator allocator;
    public PlaybackPeriod mediaPeriod;
    public final Payload mediaSourceId;
    /**
     * Must be set before prepareMediaPeriod, which fails fast through getClass when it is null.
     */
    public PeriodSource preparer;
    public final long positionUs;
    /**
     * This sentinel means no override; any other value replaces positionUs as the start position
     * in prepare, in prepareMediaPeriod and in a matching selectTracks call.
     */
    public long pendingSeekUs = -9223372036854775807L;

    public ForwardingMediaPeriod(Payload payload, BufferAllocator allocator, long positionUs) {
        this.mediaSourceId = payload;
        this.allocator = allocator;
        this.positionUs = positionUs;
    }

    @Override
    public final void onPrepared(PlaybackPeriod mediaPeriod) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = BuildUtils.INIT_FLAG;
        // Reports this wrapper instead of the inner period, so the outer callback only ever sees
        // the outer object.
        mediaPeriodCallback.onPrepared(this);
    }

    @Override
    public final long selectTracks(TrackChoice[] trackSelectionArr, boolean[] zArr, SampleReader[] sampleStreamArr, boolean[] zArr2, long j) {
        long j2;
        long j3 = this.pendingSeekUs;
        // The override applies only when the requested position equals the construction position.
        // Example: positionUs 0, pendingSeekUs 5000 and j 0 pass 5000, while j 2000 passes 2000.
        if (j3 == -9223372036854775807L || j != this.positionUs) {
            j2 = j;
        } else {
            j2 = j3;
        }
        // Cleared on every call, so selectTracks uses the override at most once.
        this.pendingSeekUs = -9223372036854775807L;
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.selectTracks(trackSelectionArr, zArr, sampleStreamArr, zArr2, j2);
    }

    @Override
    public final long getStartTime() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.getStartTime();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, LongSpan longSpan) {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.getAdjustedSeekPositionUs(j, longSpan);
    }

    @Override
    public final void maybeThrowPrepareError() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        // Errors come from the inner period once it exists, otherwise from the source; with
        // neither, nothing is thrown.
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
            return;
        }
        PeriodSource mediaSource = this.preparer;
        if (mediaSource != null) {
            mediaSource.maybeThrowPrepareError();
        }
    }

    @Override
    public final long seekToUs(long j) {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.seekToUs(j);
    }

    @Override
    public final void discardBuffer(long j) {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        mediaPeriod.discardBuffer(j);
    }

    @Override
    public final boolean isExpired() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        // Reports false while there is no inner period.
        if (mediaPeriod == null || !mediaPeriod.isExpired()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onContinueLoadingRequested(IntervalTracker intervalTracker) {
        PlaybackPeriod mediaPeriod = (PlaybackPeriod) intervalTracker;
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        int i = BuildUtils.INIT_FLAG;
        mediaPeriodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long readDiscontinuity() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.readDiscontinuity();
    }

    @Override
    public final void prepare(MediaPeriodCallback mediaPeriodCallback, long j) {
        long j2;
        this.callback = mediaPeriodCallback;
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        // Without an inner period only the callback is stored; prepareMediaPeriod later prepares
        // the period using the same start-position rule.
        if (mediaPeriod != null) {
            long j3 = this.pendingSeekUs;
            if (j3 == -9223372036854775807L) {
                j2 = this.positionUs;
            } else {
                j2 = j3;
            }
            // Passes this rather than the outer callback, so inner events are relayed through
            // onPrepared and onContinueLoadingRequested.
            mediaPeriod.prepare(this, j2);
        }
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public final boolean shouldRetry(LoadingCondition loadingCondition) {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod == null || !mediaPeriod.shouldRetry(loadingCondition)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getEndTime() {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        return mediaPeriod.getEndTime();
    }

    @Override
    public final void setEndTime(long j) {
        PlaybackPeriod mediaPeriod = this.mediaPeriod;
        int i = BuildUtils.INIT_FLAG;
        mediaPeriod.setEndTime(j);
    }

    public final void prepareMediaPeriod(Payload payload) {
        long j = this.pendingSeekUs;
        if (j == -9223372036854775807L) {
            j = this.positionUs;
        }
        PeriodSource mediaSource = this.preparer;
        mediaSource.getClass();
        PlaybackPeriod createPeriod = mediaSource.createPeriod(payload, this.allocator, j);
        this.mediaPeriod = createPeriod;
        // Prepares right away only if prepare has already run; otherwise prepare will do it later.
        if (this.callback != null) {
            createPeriod.prepare(this, j);
        }
    }
}

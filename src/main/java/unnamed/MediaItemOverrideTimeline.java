/*
 * Timeline wrapper whose behaviour is fixed by the constructor chosen. The one-argument form sets
 * mode 0 and changes only getPeriod, and the MediaItem form sets mode 1 and changes only
 * getWindow. Every other case delegates to the wrapped timeline.
 */
package unnamed;

public final class MediaItemOverrideTimeline extends ForwardingTimeline {
  // Selects the override: 0 adjusts periods, 1 replaces the window's media item.
  public final byte mode;
  public final Object payload;

  public MediaItemOverrideTimeline(Timeline timeline) {
    super(timeline);
    mode = 0;
    // In mode 0 the payload is a scratch Window, and every getPeriod call reuses it.
    payload = new Window();
  }

  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    switch (mode) {
      case 0:
        {
          Timeline timeline = this.timeline;
          Period result = timeline.getPeriod(periodIndex, period, setIds);
          // Looks up the period's window (index c) into the scratch Window. When a() is true, the
          // result is rewritten via h using the passed-in period's own values and true; otherwise
          // the result's f is set.
          if (timeline.getWindow(result.c, (Window) payload, 0L).a()) {
            Integer id = period.a;
            Object uid = period.b;
            int windowIndex = period.c;
            long durationUs = period.d;
            long positionUs = period.e;
            PeriodExtras extras = PeriodExtras.DEFAULT;
            result.h(id, uid, windowIndex, durationUs, positionUs, true);
          } else {
            result.f = true;
          }
          return result;
        }
      default:
        return super.getPeriod(periodIndex, period, setIds);
    }
  }

  @Override
  public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
    switch (mode) {
      case 1:
        {
          super.getWindow(windowIndex, window, defaultPositionProjectionUs);
          // The MediaItem is stored into b only after the wrapped timeline has filled the window,
          // so callers see the stored item there.
          MediaItemDetails details = (window.b = (MediaItem) payload).b;
          return window;
        }
      default:
        return super.getWindow(windowIndex, window, defaultPositionProjectionUs);
    }
  }

  public MediaItemOverrideTimeline(Timeline timeline, MediaItem mediaItem) {
    super(timeline);
    mode = 1;
    payload = mediaItem;
  }
}

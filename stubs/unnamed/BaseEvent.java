package unnamed;

// Stand-in for the base type of a crash report session event (a library internal under a merged
// name); AnalyticsEvent is its one form.
public abstract class BaseEvent {
}

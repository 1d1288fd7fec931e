/*
 * Delivers value changes for one query to an EventSink. createEvent wraps changed data in a
 * Snapshot inside a type-5 DiagnosticEntry, and fireEvent forwards its data to onChange unless the
 * registration has been removed. Cancellations go to onCancel.
 */
package unnamed;

public final class ValueEventRegistration extends CancelTarget { 
   
    public final EventSink eventHandler;
    public final Repository repo;
    public final QuerySpec querySpec;

    public ValueEventRegistration(Repository repo, EventSink eventHandler, QuerySpec querySpec) {
        this.repo = repo;
        this.eventHandler = eventHandler;
        this.querySpec = querySpec;
    }

    @Override
    public final CancelTarget withQuerySpec(QuerySpec spec) {
        return new ValueEventRegistration(this.repo, this.eventHandler, spec);
    }

    @Override
    public final DiagnosticEntry createEvent(Change change, QuerySpec spec) {

        // The snapshot's reference uses the path of the spec passed in, not the stored querySpec.
        Snapshot snapshot = new Snapshot(new ChatRef(this.repo, spec.path), change.node);

        return new DiagnosticEntry(5, this, snapshot, null);
    }

    @Override
    public final void handleEvent(CancelRequest cancelEvent) {
        this.eventHandler.onCancel(cancelEvent);
    }

    @Override
    public final void fireEvent(DiagnosticEntry event) {
        // removed is checked at delivery time, so events fired after removal never reach onChange.
        if (!this.removed.get()) {
            this.eventHandler.onChange(event.data);
        }
    }

    @Override
    public final QuerySpec getQuerySpec() {
        return this.querySpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueEventRegistration) {
            ValueEventRegistration valueEventRegistration = (ValueEventRegistration) obj;
            if (!valueEventRegistration.eventHandler.equals(this.eventHandler) || !valueEventRegistration.repo.equals(this.repo) || !valueEventRegistration.querySpec.equals(this.querySpec)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSameRegistration(CancelTarget l) {
        // Only the handler is compared, so two registrations on different queries with the same
        // sink match here even though equals calls them different.
        if ((l instanceof ValueEventRegistration) && ((ValueEventRegistration) l).eventHandler.equals(this.eventHandler)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEventType(int i) {
        return i == 5;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields that equals compares; handler 1, repo 2 and spec 3 hash to
        // (1*31+2)*31+3 = 1026.
        return this.querySpec.hashCode() + ((this.repo.hashCode() + (this.eventHandler.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ValueEventRegistration";
    }
}

/*
 * Abstract base that builds its EventState parent with all nine constructor arguments null.
 */
package unnamed;

public abstract class BaseEventState extends EventState {
    protected BaseEventState() {
        super(null, null, null, null, null, null, null, null, null);
    }
}

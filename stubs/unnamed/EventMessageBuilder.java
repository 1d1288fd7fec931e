// Stand-in for an SDK's event message builder (not served; merged name): instance is the message
// being built; copyOnWrite gives a built message a fresh copy before it is written again.
package unnamed;

public class EventMessageBuilder {
    public EventMessage instance;
    private boolean built;

    public EventMessageBuilder(EventMessage instance) {
        this.instance = instance;
    }

    public void copyOnWrite() {
        if (this.built) {
            this.instance = this.instance.copy();
            this.built = false;
        }
    }

    public EventMessage build() {
        this.built = true;
        return this.instance;
    }
}

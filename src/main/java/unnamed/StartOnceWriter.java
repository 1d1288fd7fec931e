/*
 * Forwards each element and its event to the sink, but the first time an element ordered after
 * START arrives, it first writes one START entry carrying the source's current event; the started
 * flag keeps that to once.
 */
package unnamed;

public final class StartOnceWriter extends BillingRequestFactory {
    public final Source source;
    public final Sink sink;
    public boolean started;

    public StartOnceWriter(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
        this.started = false;
    }

    @Override
    public final void process(Object item, Object value) {
        Element2 element = (Element2) item;
        Event event = (Event) value;
        if (!this.started && element.compareWith(Element2.START) > 0) {
            this.started = true;
            this.sink.write(Element2.START, this.source.currentEvent());
        }
        this.sink.write(element, event);
    }
}

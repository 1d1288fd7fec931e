/*
 * Per-child callback for a tree walk: for each child key and its ViewMap it narrows the parent
 * event, the cancel-tag context and the child lookup down to that key. It then asks
 * SyncTree.collectEventsAtPath for the child's events and appends them to the shared results list.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryMerger extends BillingRequestFactory {
    public final ArrayList results;
    public final ChildLookup childLookup;
    public final Event parent;
    public final ServiceDispatcher contextHolder;
    public final SyncTree reader;

    public EntryMerger(SyncTree syncTree, Event event, ServiceDispatcher serviceDispatcher, ChildLookup childLookup, ArrayList arrayList) {
        this.reader = syncTree;
        this.parent = event;
        this.contextHolder = serviceDispatcher;
        this.childLookup = childLookup;
        this.results = arrayList;
    }

    @Override
    public final void merge(Object obj, Object obj2) {
        Element2 element2 = (Element2) obj;
        ViewMap viewMap = (ViewMap) obj2;
        Event event = this.parent;
        // A null parent gives a null child event, and the merge still goes ahead.
        Event child = event != null ? event.getChild(element2) : null;
        ServiceDispatcher serviceDispatcher = this.contextHolder;
        // A new dispatcher is built for each child, carrying the child's tag and the same
        // delegate, with kind 1.
        ServiceDispatcher serviceDispatcher2 = new ServiceDispatcher(((CancelTag) serviceDispatcher.handle).tagFor(element2), (EventBuilder) serviceDispatcher.delegate, (byte) 1);
        ChildLookup childLookup = this.childLookup.getChild(element2);
        // A child with no lookup entry adds nothing to results.
        if (childLookup != null) {
            ArrayList events = this.reader.collectEventsAtPath(childLookup, viewMap, child, serviceDispatcher2);
            this.results.addAll(events);
        }
    }
}

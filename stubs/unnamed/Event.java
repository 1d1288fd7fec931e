// Stand-in for the realtime database's data node (not served), under the merged name: either a
// leaf holding one value or a set of children ordered by key; every change gives a new node.
// SCREEN_VIEW is the analytics event name that the merged build also filed under this name.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class Event implements Iterable<ChildEntry> {
    public static final Event EMPTY = new Event(null, new TreeMap<>());
    public static final Event SCREEN_VIEW = new Event("screen_view", new TreeMap<>());

    public final Object value;
    public final TreeMap<Element2, Event> children;

    /**
     * This stub keeps no priority, unlike Firebase's nodes, which carry one alongside the value
     * and children.
     */
    public Event(Object value, TreeMap<Element2, Event> children) {
        this.value = value;
        this.children = children;
    }

    public static Event leaf(Object value) {
        return value == null ? EMPTY : new Event(value, new TreeMap<>());
    }

    public boolean isLeaf() {
        return this.value != null && this.children.isEmpty();
    }

    public boolean isEmpty() {
        return this.value == null && this.children.isEmpty();
    }

    public int getChildrenCount() {
        return this.children.size();
    }

    public boolean hasChild(Element2 key) {
        return this.children.containsKey(key);
    }

    public boolean matches(Element2 key) {
        return hasChild(key);
    }

    public Event getImmediateChild(Element2 key) {
        Event child = this.children.get(key);
        return child == null ? EMPTY : child;
    }

    public Event getChild(CancelTag path) {
        Event node = this;
        for (Element2 key : path.keysArray()) {
            node = node.getImmediateChild(key);
        }
        return node;
    }

    public Event withChild(Element2 key, Event child) {
        TreeMap<Element2, Event> copy = new TreeMap<>(this.children);
        if (child == null || child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new Event(copy.isEmpty() ? this.value : null, copy);
    }

    public Event updateChild(CancelTag path, Event child) {
        if (path.isEmpty()) {
            return child;
        }
        Element2 front = path.front();
        return withChild(front, getImmediateChild(front).updateChild(path.popFront(), child));
    }

    /**
     * The plain value: the leaf's value, or a map of the children's values.
     */
    public Object getValue() {
        if (this.children.isEmpty()) {
            return this.value;
        }
        // Children always come back as an unmodifiable map keyed by name in this stub, unlike
        // Firebase's node, which gives a list when every key is an integer and the keys are dense
        // enough.
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (Map.Entry<Element2, Event> entry : this.children.entrySet()) {
            map.put(entry.getKey().name, entry.getValue().getValue());
        }
        return Collections.unmodifiableMap(map);
    }

    public Object valueAt(Element2 key) {
        return getImmediateChild(key).getValue();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Event && java.util.Objects.equals(this.value, ((Event) other).value)
                && this.children.equals(((Event) other).children);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.value) * 31 + this.children.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }


    public Event valueAt(CancelTag path) {
        return getChild(path);
    }


    // The children in key order, as named entries.
    @Override
    public java.util.Iterator<ChildEntry> iterator() {
        java.util.List<ChildEntry> entries = new java.util.ArrayList<>();
        for (Map.Entry<Element2, Event> entry : this.children.entrySet()) {
            entries.add(new ChildEntry(entry.getKey(), entry.getValue()));
        }
        return entries.iterator();
    }
}

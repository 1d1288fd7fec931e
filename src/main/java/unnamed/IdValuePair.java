package unnamed;

/**
 * One header or cell of a sortable table: the id the table tags the view with (and sorts by) and
 * the data shown, which may be text, a ready-made view, a FixtureCell or a list of them.
 */
public final class IdValuePair {
    public final Object id;
    public final Object data;

    public IdValuePair(Object id, Object data) {
        this.id = id;
        this.data = data;
    }

    public final Object getId() {
        return id;
    }

    public final Object getData() {
        return data;
    }
}

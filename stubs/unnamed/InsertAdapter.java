// Stand-in for Room's entity insertion adapter as the merged build names it (InsertAdapter): writes one entity into a database.
package unnamed;

public interface InsertAdapter {
    void insert(SqlDatabase db, Object entity);
}

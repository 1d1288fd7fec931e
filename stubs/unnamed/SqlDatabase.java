// Stand-in for androidx sqlite's connection as the merged build names it (SqlDatabase): prepares statements and tells how many rows the last one changed.
package unnamed;

public interface SqlDatabase {
    SqlStatement prepare(String sql);

    int changes();
}

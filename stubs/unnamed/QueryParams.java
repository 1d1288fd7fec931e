// Stand-in for the realtime database's query parameters as the merged build names them (QueryParams).
package unnamed;

public interface QueryParams {
    boolean loadsAllData();
}

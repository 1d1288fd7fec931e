// Stand-in for a library internal that the merged build names q04: maps a time to an index.
package unnamed;

public interface q04 {
    int g(long time);
}

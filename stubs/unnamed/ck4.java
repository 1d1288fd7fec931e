// Stand-in for a library internal that the merged build names ck4: builds one object.
package unnamed;

public interface ck4 {
    Object build();
}

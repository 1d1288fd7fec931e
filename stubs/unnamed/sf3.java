// Stand-in for a value provider under the merged name sf3 (not served): get gives the value.
package unnamed;

public interface sf3 {
    Object get();
}

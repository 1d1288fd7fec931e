// Stand-in for a library internal that the merged build names eh4: takes an array of values.
package unnamed;

public interface eh4 {
    void a(int[] values);
}

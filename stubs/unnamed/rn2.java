// Stand-in for a library internal that the merged build names rn2: a model.
package unnamed;

public class rn2 {
}

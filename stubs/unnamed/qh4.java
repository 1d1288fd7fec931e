// Stand-in for a library internal that the merged build names qh4: a key type of creation extras.
package unnamed;

public class qh4 {
}

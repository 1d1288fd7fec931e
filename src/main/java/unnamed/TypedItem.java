/*
 * Item that reports an int type through getType.
 */
package unnamed;

public interface TypedItem {
	int getType();
}

// Stand-in for a library internal that the merged build names ClientBundle: only the members the app's code uses.
package unnamed;

public class ClientBundle {
}

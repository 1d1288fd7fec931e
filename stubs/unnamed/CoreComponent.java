// Stand-in for a Firebase core component as the merged build names it (CoreComponent).
package unnamed;

public interface CoreComponent {
}

// Stand-in for the menu presenter type under the merged build's name ItemPresenter: what shows a
// menu's items.
package unnamed;

public interface ItemPresenter {
}

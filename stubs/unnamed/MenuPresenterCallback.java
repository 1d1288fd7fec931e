// Stand-in for the menu library's presenter callback as the merged build names it (MenuPresenterCallback): told when a sub-menu closes.
package unnamed;

public interface MenuPresenterCallback {
    void dispatchMenuClosed(ItemMenu subMenu);
}

// Stand-in for a pager's page-change callback as the merged build names it (PageChangeListener).
package unnamed;

public interface PageChangeListener {
    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);
}

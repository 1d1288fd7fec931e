// Stand-in for the fragment pager adapter's page lifecycle keeper (merged androidx viewpager2
// internals, merged build name PagerStateHolder): told to bring the shown page's fragment up to
// date whenever the page or the scroll state changes.
package unnamed;

public interface PagerStateHolder {
    void update(boolean dataSetChanged);
}

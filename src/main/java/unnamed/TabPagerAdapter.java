package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter for a page whose tabs are fixed fragments, each under its own title. The host keeps
 * the fragments in fields of its own, so the adapter hands out the same instances every time.
 */
public final class TabPagerAdapter extends FragmentStateAdapter {
    public final String[] titles;
    public final Fragment[] pages;

    public TabPagerAdapter(Fragment host, String[] titles, Fragment[] pages) {
        super(host);
        this.titles = titles;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.length;
    }

    @Override
    public Fragment createFragment(int position) {
        return pages[position];
    }
}

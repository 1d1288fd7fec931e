// Stand-in for a library internal that the merged build names Presenter: only the members the app's code uses.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;
public class Presenter {
    public ViewPager2 viewPager;

    public static Object get() {
        return null;
    }
}

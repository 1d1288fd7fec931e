// Stand-in for a fragment-bound callback of a merged library (not served; merged build name
// FragmentCallback): the fragment whose main screen it reaches.
package unnamed;

import com.melvaria.ffm2.ActivityMain;

public class FragmentCallback {
    public final Host fragment;

    public FragmentCallback(ActivityMain mainActivity) {
        this.fragment = new Host(mainActivity);
    }

    public static final class Host {
        public final ActivityMain mainActivity;

        public Host(ActivityMain mainActivity) {
            this.mainActivity = mainActivity;
        }
    }
}

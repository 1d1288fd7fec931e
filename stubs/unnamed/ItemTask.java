// Stand-in for a fragment page callback under the merged build's name ItemTask: the page adapter
// (owner) and the fragment that hosts it.
package unnamed;

import androidx.fragment.app.Fragment;

public class ItemTask {
    public final Owner owner;

    public ItemTask(Fragment host) {
        this.owner = new Owner(host);
    }

    public static class Owner {
        public final Fragment host;

        public Owner(Fragment host) {
            this.host = host;
        }
    }
}

// Stand-in for the realtime database's reference under the name CallbackStore (not served): the
// node a screen registered its listener on, so the screen can remove it again. Every ChatRef is
// one.
package unnamed;

import java.util.List;

public class CallbackStore extends hs1 {

    public CallbackStore(DatabaseRepo repo, List<String> path) {
        super(repo, path);
    }
}

// Stand-in for a library internal that the merged build names ComponentRoot (not served): only what ServiceDispatcher uses.
package unnamed;

public class ComponentRoot extends ContextHolder {
    public ComponentRoot(android.content.Context context) {
        super(context);
    }

}

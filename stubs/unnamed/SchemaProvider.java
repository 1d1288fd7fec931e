// Stand-in for a component provider of merged libraries as the merged build names it (SchemaProvider): a context holder and the app context component.
package unnamed;

public class SchemaProvider {
    public final ContextHolder holder;
    public final AppContextHolder component;

    public SchemaProvider(ContextHolder holder, AppContextHolder component) {
        this.holder = holder;
        this.component = component;
    }
}

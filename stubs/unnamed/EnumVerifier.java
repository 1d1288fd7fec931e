// Stand-in for a library internal that the merged build names EnumVerifier (not served): only what AnimationState3, DefaultSettings2, MessageSchemaCache use.
package unnamed;

public class EnumVerifier implements TableSource {
    public Object arg0;

    public EnumVerifier(Object arg0) {
        this.arg0 = arg0;
    }
}

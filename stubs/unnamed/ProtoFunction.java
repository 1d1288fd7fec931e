// Stand-in for the serialization library's descriptor element builder (not served; merged name),
// switching on its kind byte: kind 0 adds the elements of a message spec when the descriptor is
// built.
package unnamed;

public class ProtoFunction {
    public final ProtoSpec spec;
    public final byte kind;

    public ProtoFunction(ProtoSpec spec, byte kind) {
        this.spec = spec;
        this.kind = kind;
    }
}

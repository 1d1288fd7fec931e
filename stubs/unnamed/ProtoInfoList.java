// Stand-in for a library internal that the merged build names ProtoInfoList (not served): only what AnimationState3 uses.
package unnamed;

public class ProtoInfoList {
    public ProtoInfoList() {
    }


    public ProtoInfo[] factories;
}

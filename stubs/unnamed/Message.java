// Stand-in for a library internal that the merged build names Message (not served): only what AnimationState3, ApiMessageHandler, ChatFragment, ChatMenuClickListener use.
package unnamed;

public class Message {

    public int getSerializedSize(Writer2 schema) {
        return schema.getSerializedSize(this);
    }
}

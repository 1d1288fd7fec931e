// Stand-in for a library internal that the merged build names Writer2 (not served): only what AnimationState3 uses.
package unnamed;

public interface Writer2 {
    void writeTo(Message message, AnimationState3 writer) throws java.io.IOException;

    int getSerializedSize(Message message);
}

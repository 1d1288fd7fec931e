/*
 * Wraps a two-argument suspending block as a BlockNode. invokeBlock calls the block with the
 * sender and continuation, and copyWith rebuilds the node around the same block with new context
 * settings.
 */
package unnamed;

import kotlin.Unit;

public class SuspendBlockNode extends BlockNode {
    public final BiCallback block;

    public SuspendBlockNode(BiCallback biCallback, CoroutineContextElement element, int i, CoroutineContext context) {
        super(element, i, context);
        this.block = biCallback;
    }

    @Override // unnamed.BlockNode
    public Object invokeBlock(ChannelSender channelSender, Continuation2 continuation2) {
        Object invoke = this.block.invoke(channelSender, continuation2);
        // COROUTINE_SUSPENDED passes through unchanged so that suspension propagates; any other
        // result, including null, becomes Unit.
        return invoke == SuspensionMarker.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }

    @Override // unnamed.BlockNode
    public BlockNode copyWith(CoroutineContextElement element, int i, CoroutineContext context) {
        return new SuspendBlockNode(this.block, element, i, context);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}

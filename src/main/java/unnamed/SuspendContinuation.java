/*
 * Continuation frame for a suspended emitAll call. On resume it saves the result, sets the label's
 * top bit and re-enters emitAll with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
  public Collector collector;
  public SourceChannel channel;
  public ChannelCursor cursor;
  public boolean consume;
  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return KotlinxHelpers.emitAll(null, null, false, this);
  }

  public SuspendContinuation(Continuation completion) {
    super(completion);
  }
}

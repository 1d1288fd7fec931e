/*
 * Registers a select clause for receiving from a BufferedChannel: invoke claims the next receive
 * index, finds the segment and cell for it, and lets updateCellReceive decide whether an element
 * is ready, the caller must suspend, or the cell must be skipped. Outcomes are written into the
 * SelectInstance fields, and the loop restarts whenever the segment cannot be found or the cell is
 * retried.
 */
package unnamed;

import kotlin.Unit;

/** Function reference to {@code BufferedChannel.registerSelectForReceive}. */
public final class SelectReceiveFunction extends FunctionReferenceImpl implements Function3 {
    public static final SelectReceiveFunction INSTANCE = new SelectReceiveFunction(3, BufferedChannel.class, "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        BufferedChannel channel = (BufferedChannel) p0;
        SelectInstance select = (SelectInstance) p1;
        ChannelSegment segment = (ChannelSegment) UnsafeAccess.unsafe.getObjectVolatile(channel, BufferedChannel.receiveSegmentOffset);
        while (true) {
            if (channel.isClosed()) {
                select.result = ChannelConstants.CLOSED;
            } else {
                long receiveIndex = BufferedChannel.receiveIndexUpdater.getAndIncrement(channel);
                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                // The global index splits into a segment id and a cell within that segment; if the
                // size were 32, index 70 would give segment 2, cell 6.
                long id = receiveIndex / segmentSize;
                int i = (int) (receiveIndex % segmentSize);
                ChannelSegment targetSegment;
                if (segment.id != id) {
                    targetSegment = channel.findSegment(id, segment);
                    if (targetSegment == null) {
                        // segment not available, start over
                        continue;
                    }
                } else {
                    targetSegment = segment;
                }
                Object cellResult = channel.updateCellReceive(targetSegment, i, receiveIndex, select);
                if (cellResult == ChannelConstants.SUSPEND) {
                    if (select != null) {
                        // On SUSPEND no result is set; the segment and cell index are stored in
                        // the select instance instead.
                        select.segment = targetSegment;
                        select.index = i;
                    }
                } else {
                    if (cellResult == ChannelConstants.RETRY) {
                        // The retried cell is skipped; earlier segments are cleaned only when
                        // senders have already passed this index, and the loop continues from this
                        // segment with a fresh index.
                        if (receiveIndex < channel.sendersCounter()) {
                            targetSegment.cleanPrev();
                        }
                        segment = targetSegment;
                        continue;
                    }
                    if (cellResult == ChannelConstants.FAILED) {
                        Assertions2.fail("unexpected");
                        return null;
                    }
                    targetSegment.cleanPrev();
                    select.result = cellResult;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public SelectReceiveFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

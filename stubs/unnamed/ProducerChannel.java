// Stand-in for kotlinx-coroutines' producer channel as the merged build names it (ProducerChannel): offers an element without suspending.
package unnamed;

public interface ProducerChannel extends ChannelSender {

    Object trySend_JP2dKIU(Object element);
}

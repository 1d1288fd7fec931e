/*
 * Collects slots keyed by bit flags, then dispatches them to subclass hooks. assignSlots must run
 * first, because resolveSlots does nothing while no slot has ever been assigned. resolveSlots
 * merges the first two entries, filling gaps from the factory source, and passes the entries for
 * flags 16, 32 and 64 to optional hooks.
 */
package unnamed;

public abstract class BaseSlotTree {
	public final InsetsSnapshot factory;
	public BufferedRequest[] slots;

	public BaseSlotTree() {
		this(new InsetsSnapshot());
	}

	public BaseSlotTree(InsetsSnapshot factory) {
		super();
		this.factory = factory;
	}

	public abstract InsetsSnapshot createFactory();

	public abstract void onPrimarySlot(BufferedRequest slot);

	public abstract void onSlotChanged(BufferedRequest slot);

	public void onTopSlot(BufferedRequest slot) {
	}

	public void onBottomSlot(BufferedRequest slot) {
	}

	public void onEndSlot(BufferedRequest slot) {
	}

	public void assignSlots(int slotFlags, BufferedRequest slot) {
		if (slots == null) {
			// Ten entries, one for each flag bit tested below (1 through 512).
			slots = new BufferedRequest[10];
		}
		for (int i = 1; i <= 512; i <<= 1) {
			// Each set bit stores the same slot, so flags 17 (bits 1 and 16) fill two positions. A
			// later call overwrites any positions it shares with an earlier one.
			if ((slotFlags & i) != 0) {
				slots[BitIndex.indexOfBit(i)] = slot;
			}
		}
	}

	// Merges the first two slots (falling back to the factory's values) and hands the others to their handlers.
	public final void resolveSlots() {
		if (slots == null) {
			return;
		}
		BufferedRequest startSlot = slots[0];
		BufferedRequest endSlot = slots[1];
		if (endSlot == null) {
			endSlot = factory.source.getSlot(2);
		}
		BufferedRequest merged = BufferedRequest.merge(startSlot != null ? startSlot
				: factory.source.getSlot(1), endSlot);
		onPrimarySlot(merged);

		int index;
		BufferedRequest slot;
		index = BitIndex.indexOfBit(16);
		slot = slots[index];
		if (slot != null) {
			onTopSlot(slot);
		}
		index = BitIndex.indexOfBit(32);
		slot = slots[index];
		if (slot != null) {
			onBottomSlot(slot);
		}
		index = BitIndex.indexOfBit(64);
		slot = slots[index];
		if (slot != null) {
			onEndSlot(slot);
		}
	}
}

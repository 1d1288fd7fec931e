/*
 * Kind subtype wrapping a byte; its four public constants are separate instances that each carry
 * the same byte value.
 */
package unnamed;

public final class ConstantFlag extends Kind {
	public static final ConstantFlag VARIANT_ONE = new ConstantFlag((byte) 17);
	public static final ConstantFlag VARIANT_TWO = new ConstantFlag((byte) 17);
	public static final ConstantFlag VARIANT_THREE = new ConstantFlag((byte) 17);
	public static final ConstantFlag VARIANT_FOUR = new ConstantFlag((byte) 17);

	public ConstantFlag(byte inner) {
		super(inner);
	}
}

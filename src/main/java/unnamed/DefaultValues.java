package unnamed;

public abstract class DefaultValues {
	public static final int defaultValue;

	static {
		defaultValue = 0;
		// reading the field initializes CommonConstants
		CommonConstants DEFAULT_VALUE = CommonConstants.DEFAULT;
	}
}

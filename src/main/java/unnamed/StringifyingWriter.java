/*
 * Encoder that puts each value into a Session under a fixed key as a Message2 element with the
 * boolean false. The constructor fixes the mode. In mode 1 the four integer encoders emit decimal
 * text, and getContent returns the session config content that was stored in info. In mode 0,
 * strings carry the given ClassDescriptor and getContent reads the session config directly. Calls
 * a mode does not override go to Objects2.
 */
package unnamed;

/**
 * Writes values as unquoted literals; mode 1 formats numbers as unsigned.
 */
public final class StringifyingWriter extends Objects2 {
	public final Session sink;
	public final String key;
	public final Object info;
	/**
	 * Either 0 or 1, set by whichever constructor ran; every override switches on it.
	 */
	public final byte VERSION;

	@Override
		public Content getContent()
	{
		switch(VERSION)
		{
				case(0):
			return (sink.config).content;
			default:
			return (Content) info;
		}
	}
	@Override
		public void encodeByte(byte value)
	{
		switch(VERSION)
		{
				case(1):
			// Masking yields the unsigned value; e.g. byte -1 becomes 255.
			emitString(String.valueOf(value & 255));
			break;
			default:
			super.encodeByte(value);
		}
	}
	@Override
		public void encodeShort(short value)
	{
		switch(VERSION)
		{
				case(1):
			// e.g. short -1 becomes 65535.
			emitString(String.valueOf(value & 65535));
			break;
			default:
			super.encodeShort(value);
		}
	}
	@Override
		public void encodeInt(int value)
	{
		switch(VERSION)
		{
				case(1):
			// Widening to long before masking keeps the result positive; e.g. -1 becomes
			// 4294967295.
			emitString(Long.toString((long)value & 4294967295L));
			break;
			default:
			super.encodeInt(value);
		}
	}
	@Override
		public void encodeLong(long jsonValue)
	{
		switch(VERSION)
		{
				case(1):
			String text;
			if (jsonValue == 0L) {
				text = "0";
			} else if (jsonValue > 0L) {
				text = Long.toString(jsonValue, 10);
			} else {
				// Unsigned: split off the last digit so the rest fits in a signed long
				char[] digits = new char[64];
				// Shifting right unsigned and then dividing by 5 gives the unsigned value divided
				// by 10 as a signed long; e.g. -1, which is 2^64-1, gives quotient
				// 1844674407370955161.
				long quotient = (jsonValue >>> 1) / 5L;
				int pos = 63;
				// The wrapping subtraction leaves the last digit, which is 5 in that example.
				digits[pos] = Character.forDigit((int) (jsonValue - quotient * 10L), 10);
				for (; quotient > 0L; quotient /= 10L) {
					pos--;
					digits[pos] = Character.forDigit((int) (quotient % 10L), 10);
				}
				// Copies only the filled slots, from pos to the end of the array.
				text = new String(digits, pos, 64 - pos);
			}
			emitString(text);
			break;
			default:
			super.encodeLong(jsonValue);
		}
	}
	@Override
		public void encodeString(String value)
	{
		switch(VERSION)
		{
				case(0):
			// In mode 0, info is the ClassDescriptor that was passed to the three-argument
			// constructor.
			Message2 jsonValue = new Message2(value, false, (ClassDescriptor) info);
			(this.sink).putElement(jsonValue, this.key);
			break;
			default:
			super.encodeString(value);
		}
	}
	public void emitString(String stringValue) {
		this.sink.putElement(new Message2(stringValue, false, (ClassDescriptor) null), this.key);
	}
	public StringifyingWriter(Session sink, String key) {
		super();
		this.VERSION = 1;
		this.sink = sink;
		this.key = key;
		// Stores the config content, so in this mode getContent's default branch returns the same
		// object.
		this.info = (sink.config).content;
	}
	public StringifyingWriter(Session sink, String key, ClassDescriptor collectionInfo) {
		super();
		this.VERSION = 0;
		this.sink = sink;
		this.key = key;
		this.info = collectionInfo;
	}
}

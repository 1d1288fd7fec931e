/*
 * Holds either a string or a binary marker; getString returns the string and throws
 * IllegalStateException when the accessor was built from bytes, which are not kept.
 */
package unnamed;

import java.util.Objects;

public final class DataAccessor {
	public final boolean binary;
	public final String stringData;

	public DataAccessor(byte[] bytes) {
		Objects.requireNonNull(bytes);
		this.stringData = null;
		binary = true;
	}

	public DataAccessor(String data) {
		this.stringData = data;
		binary = false;
	}

	public final String getString() {
		if (binary) {
			throw new IllegalStateException("Wrong data accessor type detected. " + (binary ? "ArrayBuffer" : "String") + " expected, but got String");
		} else {
			return stringData;
		}
	}
}

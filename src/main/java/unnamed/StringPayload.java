/*
 * Wraps a string as a typed entry whose type code is fixed.
 */
package unnamed;

public final class StringPayload implements TypedEntry {
  public final String value;

  public StringPayload(String value) {
    this.value = value;
  }

  @Override
  public final int getType() {
    return 1852994675;
  }
}

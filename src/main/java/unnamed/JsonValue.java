/*
 * Base JSON value whose toString returns getText, which defaults to "null", and whose isNull
 * defaults to false.
 */
package unnamed;

@Serializable2(with = JsonValueSerializer.class)
public abstract class JsonValue extends JsonElement {
    public static final JsonValueCompanion Companion = new JsonValueCompanion();

    public String getText() {
        return "null";
    }

    public boolean isNull() {
        return false;
    }

    @Override
    public String toString() {
        return getText();
    }
}

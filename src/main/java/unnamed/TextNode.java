/*
 * A serializable content node wrapping one string, with equality and hash code based only on that
 * string and a toString built from "Text(value=", the value and ')'.
 */
package unnamed;

@Serializable2
public final class TextNode implements ContentNode {
    public static final TextNodeCompanion Companion = new TextNodeCompanion();
    public final String value;

    public TextNode(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any other ContentNode type, or null, compares unequal.
        if (obj instanceof TextNode) {
            String str = ((TextNode) obj).value;
            return this.value.equals(str);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.enclose(')', "Text(value=", this.value);
    }
}

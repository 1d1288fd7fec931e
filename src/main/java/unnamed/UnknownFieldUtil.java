/*
 * Reads protocol-buffer fields that a message does not declare into an UnknownFieldSet, keyed by
 * tag. getMutableUnknownFields gives a message its own writable set in place of the shared
 * default. parseUnknownField consumes one field at the TagReader's current tag, recursing into
 * groups up to a nesting limit of 100.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldUtil
{
    /**
     * The shared DEFAULT_INSTANCE is swapped for a new mutable set with room for 8 entries, so
     * storing into it never alters the default that other messages see.
     */
    public static UnknownFieldSet getMutableUnknownFields(final Object o) {
        final Message2 message = (Message2)o;
        UnknownFieldSet unknownFields;
        if ((unknownFields = message.unknownFields) == UnknownFieldSet.DEFAULT_INSTANCE) {
            unknownFields = new UnknownFieldSet(0, new int[8], new Object[8], true);
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }
    
    /**
     * Returns true after storing a field and false only on an end-group tag, which stops the
     * caller's loop; wire types outside 0 to 5 throw.
     */
    public static boolean parseUnknownField(final int depth, final TagReader tagReader, final Object o) throws IOException {
        final int tag = tagReader.tag;
        final ValueInput valueInput = (ValueInput)tagReader.input;
        // A tag packs the field number and the wire type: tag 26 (0x1A) gives field 3 with wire
        // type 2, a length-delimited value.
        final int fieldNumber = tag >>> 3;
        final int wireType = tag & 0x7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType != 5) {
                                // Only wire types 6 and 7 reach here, since the mask limits the
                                // type to 0 to 7.
                                throw ProtocolException.invalidWireType();
                            }
                            tagReader.requireWireType(5);
                            ((UnknownFieldSet)o).storeField((fieldNumber << 3 | 0x5), valueInput.readFixed32());
                            return true;
                        }
                        // End of the enclosing group
                        return false;
                    }
                    else {
                        // A group is parsed into its own set; for example field 5 opens with tag
                        // 43 and must close with tag 44.
                        final UnknownFieldSet unknownFieldSet = new UnknownFieldSet(0, new int[8], new Object[8], true);
                        final int tagBase = fieldNumber << 3;
                        final int endGroupTag = (tagBase | 0x4);
                        final int nextDepth = depth + 1;
                        // The check throws once depth + 1 reaches 100, so from a starting depth of
                        // 0 at most 99 groups can nest.
                        if (nextDepth >= 100) {
                            throw new ProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        }
                        // Stops at end of input (nextField returns Integer.MAX_VALUE) or when an
                        // inner call meets an end-group tag; the next check then requires the
                        // current tag to be this group's end tag.
                        while (tagReader.nextField() != Integer.MAX_VALUE && parseUnknownField(nextDepth, tagReader, unknownFieldSet)) {}
                        if (endGroupTag != tagReader.tag) {
                            throw new ProtocolException("Protocol message end-group tag did not match expected tag.");
                        }
                        // The finished nested set is frozen before it is stored under the
                        // start-group tag.
                        if (unknownFieldSet.isMutable) {
                            unknownFieldSet.isMutable = false;
                        }
                        ((UnknownFieldSet)o).storeField(tagBase | 0x3, unknownFieldSet);
                        return true;
                    }
                }
                else {
                    final ByteBlock bytes = tagReader.readBytes();
                    ((UnknownFieldSet)o).storeField((fieldNumber << 3 | 0x2), bytes);
                    return true;
                }
            }
            else {
                tagReader.requireWireType(1);
                ((UnknownFieldSet)o).storeField((fieldNumber << 3 | 0x1), valueInput.readFixed64());
                return true;
            }
        }
        else {
            // Varints are stored under the field number shifted left by 3 alone, since wire type 0
            // adds no low bits.
            tagReader.requireWireType(0);
            ((UnknownFieldSet)o).storeField(fieldNumber << 3, valueInput.readVarint64());
            return true;
        }
    }
}

/*
 * Writes objects to an output stream in protobuf wire format, taking each field's number and
 * integer encoding from an annotation on its descriptor. writeObject dispatches on the value's
 * runtime type: text, bytes, numbers and booleans are written directly, collections repeat the
 * field, maps become nested entries, and other types go to registered encoders. A nested message
 * is encoded twice, first into a byte counter to learn its length prefix and then into the real
 * stream, so output is swapped and restored in between.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufWriter implements ObjectWriter {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Descriptors named key and value carry annotation arguments 1 and 2, the field numbers
     * protobuf gives a map entry's key and value.
     */
    public static final mp1 KEY_DESCRIPTOR = new mp1("key", LogUtil.immutableOf(LayoutUtils.annotationMapOf(MessagingClientEventKey.class, new FieldTagImpl(1))));

    public static final mp1 VALUE_DESCRIPTOR = new mp1("value", LogUtil.immutableOf(LayoutUtils.annotationMapOf(MessagingClientEventKey.class, new FieldTagImpl(2))));

    public static final DefaultObjectEncoder MAP_ENTRY_ENCODER = new DefaultObjectEncoder((byte) 1);

    /**
     * One context is reused for every value-encoder call and reset before each one.
     */
    public final ValueWriterContext valueContext = new ValueWriterContext(this);

    public OutputStream output;

    /**
     * Both encoder maps are keyed by exact runtime class via getClass(), so subclasses of a
     * registered class do not match.
     */
    public final HashMap objectEncoders;

    public final HashMap valueEncoders;

    public ProtobufWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
    }

    /**
     * A descriptor without the annotation throws instead of defaulting to a tag.
     */
    public static int getTag(mp1 field) {
        MessagingClientEventKey annotation = (MessagingClientEventKey) ((Annotation) field.b.get(MessagingClientEventKey.class));
        if (annotation == null) {
            throw new hj1("Field has no @Protobuf config");
        }
        return annotation.tag();
    }

    @Override
    public final ObjectWriter addObject(mp1 field, Object obj) throws IOException {
        // Every public add method passes skipDefault true, so zero, false and empty values are
        // left out entirely.
        writeObject(field, obj, true);
        return this;
    }

    public final void writeDouble(mp1 field, double value, boolean skipDefault) throws IOException {
        // Key byte is the tag shifted left three with wire type 1 (64-bit) in the low bits, so tag
        // 3 gives 25, followed by eight little-endian bytes; -0.0 also equals 0.0 and is skipped.
        if (skipDefault && value == 0.0d) {
            return;
        }
        writeVarint((getTag(field) << 3) | 1);
        this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    @Override
    public final ObjectWriter addBoolean(mp1 field, boolean value) throws IOException {
        writeInt(field, value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectWriter addInt(mp1 field, int value) throws IOException {
        writeInt(field, value, true);
        return this;
    }

    @Override
    public final ObjectWriter addDouble(mp1 field, double value) throws IOException {
        writeDouble(field, value, true);
        return this;
    }

    @Override
    public final ObjectWriter addLong(mp1 field, long value) throws IOException {
        writeLong(field, value, true);
        return this;
    }

    public final void writeObject(mp1 field, Object obj, boolean skipDefault) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                // Wire type 2: the key, then the UTF-8 byte length as a varint, then the bytes;
                // "é" has a prefix of 2, not 1.
                if (!skipDefault || charSequence.length() != 0) {
                    writeVarint((getTag(field) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarint(bytes.length);
                    this.output.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Elements repeat the same field with skipDefault false, so zeros and empty
                // strings inside a collection are still written.
                for (Object element : (Collection) obj) {
                    writeObject(field, element, false);
                }
            } else if (obj instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    writeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }
            } else {
                // Double and Float must be tested before the generic Number branch, which would
                // send them through writeLong and drop their fractions.
                if (obj instanceof Double) {
                    writeDouble(field, (Double) obj, skipDefault);
                } else if (obj instanceof Float) {
                    float floatValue = (Float) obj;
                    if (!skipDefault || floatValue != 0.0f) {
                        writeVarint((getTag(field) << 3) | 5);
                        this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                    }
                } else if (obj instanceof Number) {
                    writeLong(field, ((Number) obj).longValue(), skipDefault);
                } else if (obj instanceof Boolean) {
                    writeInt(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
                } else if (obj instanceof byte[]) {
                    byte[] bytes = (byte[]) obj;
                    if (!skipDefault || bytes.length != 0) {
                        writeVarint((getTag(field) << 3) | 2);
                        writeVarint(bytes.length);
                        this.output.write(bytes);
                    }
                } else {
                    // Other types try, in order, a registered object encoder, a value encoder,
                    // NumberSource, an enum ordinal, and finally the fallback nested encoder.
                    ih3 encoder = (ih3) this.objectEncoders.get(obj.getClass());
                    if (encoder != null) {
                        writeNested(encoder, field, obj, skipDefault);
                        return;
                    }
                    ValueEncoderEntry valueEncoder = (MappedValueEncoder) this.valueEncoders.get(obj.getClass());
                    if (valueEncoder != null) {
                        ValueWriterContext context = this.valueContext;
                        context.encoded = false;
                        context.field = field;
                        context.skipDefault = skipDefault;
                        valueEncoder.encode(obj, context);
                    } else if (obj instanceof NumberSource) {
                        // NumberSource values and enum ordinals always skip zero, whatever
                        // skipDefault says, so ordinal 0 is never written.
                        writeInt(field, ((NumberSource) obj).getNumber(), true);
                    } else if (obj instanceof Enum) {
                        writeInt(field, ((Enum) obj).ordinal(), true);
                    } else {
                        writeNested(FallbackEncoder.INSTANCE, field, obj, skipDefault);
                    }
                }
            }
        }
    }

    public final void writeVarint(int i) throws IOException {
        // Seven bits per byte, low group first, with the high bit set while more follow; 300
        // becomes 0xAC 0x02, and because >>> shifts in zeros a negative int ends after five bytes.
        while ((i & -128) != 0) {
            this.output.write((i & 127) | 128);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    public final void writeLong(mp1 field, long j, boolean skipDefault) throws IOException {
        if (!skipDefault || j != 0) {
            MessagingClientEventKey annotation = (MessagingClientEventKey) ((Annotation) field.b.get(MessagingClientEventKey.class));
            if (annotation == null) {
                throw new hj1("Field has no @Protobuf config");
            }
            // Encoding ordinal 0 writes a plain varint, 1 a zigzag varint, and 2 eight fixed
            // little-endian bytes; any other ordinal writes nothing.
            int ordinal = annotation.intEncoding().ordinal();
            if (ordinal == 0) {
                writeVarint(annotation.tag() << 3);
                writeVarint64(j);
            } else if (ordinal == 1) {
                // Zigzag keeps small negatives short: -1 becomes 1, 1 becomes 2, -2 becomes 3.
                writeVarint(annotation.tag() << 3);
                // zigzag encoding
                writeVarint64((j >> 63) ^ (j << 1));
            } else if (ordinal == 2) {
                writeVarint((annotation.tag() << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
            }
        }
    }

    public final void writeInt(mp1 field, int i, boolean skipDefault) throws IOException {
        if (!skipDefault || i != 0) {
            MessagingClientEventKey annotation = (MessagingClientEventKey) ((Annotation) field.b.get(MessagingClientEventKey.class));
            if (annotation == null) {
                throw new hj1("Field has no @Protobuf config");
            }
            int ordinal = annotation.intEncoding().ordinal();
            // The fixed encoding here is 32-bit with wire type 5, unlike the 64-bit form in
            // writeLong.
            if (ordinal == 0) {
                writeVarint(annotation.tag() << 3);
                writeVarint(i);
            } else if (ordinal == 1) {
                writeVarint(annotation.tag() << 3);
                // zigzag encoding
                writeVarint((i << 1) ^ (i >> 31));
            } else if (ordinal == 2) {
                writeVarint((annotation.tag() << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            }
        }
    }

    public final void writeNested(ih3 encoder, mp1 field, Object obj, boolean skipDefault) throws IOException {
        ByteCounter counter = new ByteCounter();
        counter.count = 0L;
        long length;
        try {
            // The finally block puts the real stream back even if the encoder throws, so output
            // never stays on the counter.
            OutputStream outputStream = this.output;
            this.output = counter;
            // first pass only measures the encoded length
            try {
                encoder.a(obj, this);
            } finally {
                this.output = outputStream;
            }
            length = counter.count;
        } catch (Throwable th) {
            try {
                counter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        counter.close();
        // An empty nested message is dropped when skipDefault is set; otherwise it is written as a
        // key plus length 0.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint((getTag(field) << 3) | 2);
        writeVarint64(length);
        // Second pass writes the real bytes, so the encoder must emit the same bytes both times or
        // the length prefix is wrong.
        encoder.a(obj, this);
    }

    /**
     * Same seven-bit grouping as writeVarint for longs; -1 takes ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        while (true) {
            long j2 = (-128) & j;
            OutputStream outputStream = this.output;
            if (j2 == 0) {
                outputStream.write(((int) j) & 127);
                return;
            } else {
                outputStream.write((((int) j) & 127) | 128);
                j >>>= 7;
            }
        }
    }
}

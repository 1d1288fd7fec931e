/*
 * Stores protobuf-style unknown fields as parallel arrays of tags and values, each tag holding the
 * field number above a three-bit wire type. d reads one field after its tag and appends it through
 * f, recursing into groups; c computes and caches the encoded size; g writes the fields to zj1
 * output in stored order. f and d first call a(), which calls m96.s() when the mutable flag e is
 * false.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class yi5 {

    /**
     * Shared empty set; its e flag is false, so f and d on it reach m96.s().
     */
    public static final yi5 f = new yi5(0, new int[0], new Object[0], false);

    public int a;
    public int[] b;
    public Object[] c;
    public boolean e;

    /**
     * Cached result of c(); -1 means not yet computed.
     */
    public int d = -1;

    public yi5(int count, int[] tags, Object[] values, boolean mutable) {
        this.a = count;
        this.b = tags;
        this.c = values;
        this.e = mutable;
    }

    /**
     * Copies la's fields and then lb's into arrays sized exactly to the total, leaving both inputs
     * untouched; counts 2 and 3 give a mutable set of 5 with lb's entries at indices 2 to 4.
     */
    public static yi5 e(yi5 la, yi5 lb) {
        int newCount = la.a + lb.a;

        int[] newTags = Arrays.copyOf(la.b, newCount);
        System.arraycopy(lb.b, 0, newTags, la.a, lb.a);

        Object[] newValues = Arrays.copyOf(la.c, newCount);
        System.arraycopy(lb.c, 0, newValues, la.a, lb.a);

        return new yi5(newCount, newTags, newValues, true);
    }

    public final void a() {
        if (!e) {
            m96.s();
        }
    }

    // Grows the internal arrays when the count has reached their length
    public final void b(int requiredCapacity) {
        if (requiredCapacity > b.length) {

            // Example: with count 8 and a request for 9 the new capacity is 8 + 4 = 12; a result
            // below the request is raised to it, and it never drops under 8.
            int newCapacity = a;
            // Growth factor of 1.5 (+50%)
            int arbitraryGrowthFactor = newCapacity;
            int increase = arbitraryGrowthFactor / 2;
            newCapacity += increase;
            if (newCapacity < requiredCapacity) {
                newCapacity = requiredCapacity;
            }

            final int minCapacity = 8;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }

            // Both arrays grow to the same capacity so a tag and its value keep sharing an index.
            b = Arrays.copyOf(b, newCapacity);
            c = Arrays.copyOf(c, newCapacity);
        }
    }

    public final int c() {

        int size = d;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int index = 0; index < a; index++) {
            // Shifting out the three wire-type bits leaves the field number; tag 42 gives field 5,
            // wire type 2.
            int fieldNumber = b[index] >>> 3;

            switch (b[index] & 7) {
                case 0: {
                    long value = (Long) c[index];

                    size += mg0.f(value) + mg0.d(fieldNumber);
                    break;
                }
                // Wire types 1 (fixed 64-bit) and 5 (fixed 32-bit) have
                // a constant size that does not use any value.
                case 1:
                    ((Long) c[index]).longValue();
                    size += 8 + mg0.d(fieldNumber);
                    break;

                case 5:
                    ((Integer) c[index]).intValue();
                    size += 4 + mg0.d(fieldNumber);
                    break;

                case 2: {
                    a60 value = (a60) c[index];

                    int tagSize = mg0.d(fieldNumber);
                    int length = value.size();
                    size = q02.t(length, length, tagSize, size);
                    break;
                }

                case 3: {
                    yi5 valueForNestedMessage = (yi5) c[index];

                    // A group is written with a start tag and an end tag of the same field number,
                    // so the tag size counts twice.
                    size += mg0.d(fieldNumber) * 2;
                    // Recursively let the nested message determine its size.
                    size += valueForNestedMessage.c();
                    break;
                }

                default: {
                    // Any other wire type, end-group included, passes an ll2 to m96.r and returns
                    // 0 without caching.
                    m96.r(ll2.c());
                    return 0;
                }
            }
        }
        d = size;
        return size;
    }

    /**
     * Reads the body of a field whose tag was already read, appends it, and returns true; an
     * end-group tag returns false so a nested loop stops, and an unknown wire type throws ll2.
     */
    public final boolean d(int tag, gg0 input) throws ll2 {

        a();

        int fieldNumber = tag >>> 3;
        switch (tag & 7) {

            case 0:
                f(tag, input.s());
                return true;
            case 1:
                f(tag, input.p());
                return true;
            case 2:
                f(tag, input.l());
                return true;

            case 3: {
                input.b();
                // The input's b counter is raised for the nested read and lowered again once the
                // group ends.
                input.b++;

                yi5 unknownF = new yi5();

                int nextTag;
                // Reads nested fields until tag 0 or until a nested d returns false on this
                // group's end tag.
                do {
                    nextTag = input.A();
                } while (nextTag != 0 && unknownF.d(nextTag, input));

                input.b--;
                // input.a gets the expected end-group tag, field 5 giving 5 << 3 | 4 = 44.
                input.a(fieldNumber << 3 | 4);

                f(tag, unknownF);
                return true;
            }
            case 4: {
                // With the counter at 0 an end-group tag is outside any group, so input.a(0) is
                // called before returning false.
                if (input.b == 0) {
                    input.a(0);
                }
                return false;
            }
            case 5:
                f(tag, input.o());
                return true;

            default:
                throw ll2.c();
        }
    }

    public final void g(zj1 output) throws IOException {

        // Fields are written in stored order; a group gets a type 3 tag, its nested fields by
        // recursion, then a type 4 tag.
        if (a != 0) {
            for (int index = 0; index < a; index++) {

                int tag = b[index];
                Object value = c[index];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {

                    case 0:
                        long varintValue = (Long) value;
                        ((mg0) output.b).z(fieldNumber, varintValue);
                        break;

                    case 1:
                        long fixed64Value = (Long) value;
                        ((mg0) output.b).o(fieldNumber, fixed64Value);
                        break;

                    case 2:
                        a60 bs = (a60) value;
                        ((mg0) output.b).k(fieldNumber, bs);
                        break;

                    case 5:
                        int fixed32Value = (Integer) value;
                        ((mg0) output.b).m(fieldNumber, fixed32Value);
                        break;

                    case 3:
                        ((mg0) output.b).w(fieldNumber, 3);
                        yi5 subFieldSet = (yi5) value;
                        subFieldSet.g(output);
                        ((mg0) output.b).w(fieldNumber, 4);
                        break;

                    default:
                        // Another wire type passes an ll2 to uy1.i and stops, so later fields are
                        // not written.
                        uy1.i(ll2.c());
                        return;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Only the first a tags and values are mixed in, so spare slots from growth never change
        // the hash, matching equals.
        int result = 17;
        int count = this.a;
        result = 31 * result + count;
        int[] numbers = this.b;
        int tagsHash = 17;
        for (int i = 0; i < count; i++) {
            int number = numbers[i];
            tagsHash = 31 * tagsHash + number;
        }
        result = 31 * result + tagsHash;
        Object[] objects = this.c;
        int valuesHash = 17;
        for (int i = 0; i < this.a; i++) {
            Object object = objects[i];
            valuesHash = 31 * valuesHash + object.hashCode();
        }
        return 31 * result + valuesHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal sets need the same count, tags in the same order and equal values pair by pair, so
        // reordered fields compare unequal.
        if (obj != null && (obj instanceof yi5)) {
            yi5 other = (yi5) obj;
            int count = this.a;
            if (count == other.a) {
                int[] numbers = this.b;
                int[] otherNumbers = other.b;
                for (int i = 0; i < count; i++) {
                    if (numbers[i] != otherNumbers[i]) {
                        return false;
                    }
                }
                Object[] objects = this.c;
                Object[] otherObjects = other.c;
                int count2 = this.a;
                for (int i = 0; i < count2; i++) {
                    if (!objects[i].equals(otherObjects[i])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Duplicate tags are kept as separate entries, in arrival order.
     */
    public final void f(int tag, Object value) {
        a();
        // Increase the array size if necessary
        b(a + 1);

        // Append the tag and value
        b[a] = tag;
        c[a] = value;

        a++;
    }

    public yi5() {
        // Starts empty, mutable, with room for 8 fields.
        this(0, new int[8], new Object[8], true);
    }
}

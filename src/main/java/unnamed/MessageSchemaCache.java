/*
 * Builds and caches one MessageSchema for each message class, from the RawSchemaInfo that the
 * factory's SchemaProvider returns. On a cache miss, bit 2 of the raw flags selects a plain e
 * schema. Otherwise the char-encoded info string is parsed into three ints per field, two
 * companion object slots per field and an index table, which together build a d schema. The
 * ConcurrentHashMap is shared by all callers, and putIfAbsent gives every caller the same schema
 * for a class even when two threads build one at once.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqm;
import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import sun.misc.Unsafe;

public final class MessageSchemaCache {
    /**
     * Shared instance, so every caller that uses it reads and fills one cache.
     */
    public static final MessageSchemaCache instance = new MessageSchemaCache();
    /**
     * Maps a message Class to its MessageSchema; this code only adds entries through putIfAbsent
     * and never removes any.
     */
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    /**
     * The payload of this holder is cast to SchemaProvider in schemaFor, so it must hold one or
     * that cast throws ClassCastException.
     */
    public final AnimationState3 factory = new AnimationState3((byte) 4);

    /**
     * A null class goes to throwNullPointer with "messageType" and reaches the final return of
     * null only if that call returns. Otherwise a cached schema is returned at once, or a new one
     * is built, published with putIfAbsent and returned.
     */
    public final MessageSchema schemaFor(Class messageClass) {
        Charset charset = zzqs.a;
        if (messageClass != null) {
            ConcurrentHashMap cache = this.schemaCache;
            MessageSchema cached = (MessageSchema) cache.get(messageClass);
            if (cached == null) {
                DescriptorInfo descriptorInfo = com.google.android.gms.internal.consent_sdk.f.a;
                if (!zzqm.class.isAssignableFrom(messageClass)) {
                    int commonMarker = CommonConstants.MARKER;
                }
                RawSchemaInfo rawInfo = ((SchemaProvider) this.factory.payload).zzb(messageClass);
                int flagBit = rawInfo.flags & 2;
                int pairCount = 0;
                MessageSchema schema;
                // Bit 2 of flags selects the branch: for flags 3, 3 & 2 = 2 and the short e schema
                // is built, while for flags 1, 1 & 2 = 0 and the full string parse runs below.
                if ((flagBit == 2 ? 1 : 0) == 0) {
                    int commonMarker = CommonConstants.MARKER;
                    int fieldMarker = FieldFlags.MARKER;
                    int offsetMarker = OffsetFlags.MARKER;
                    DescriptorInfo schemaDescriptor = com.google.android.gms.internal.consent_sdk.f.a;
                    // A mode of 2 gives a null verifier; any other mode gives DEFAULT_BACKOFF.
                    EnumVerifier verifier = rawInfo.getMode() - 1 != 1 ? DefaultSettings2.DEFAULT_BACKOFF : null;
                    int defaultValue = DefaultValues.defaultValue;
                    int[] emptyTable = com.google.android.gms.internal.consent_sdk.d.i;
                    if (!(rawInfo instanceof RawSchemaInfo)) {
                        ErrorUtil.fail();
                        return null;
                    }
                    // Values are stored as chars; a char >= 0xD800 is continued by further 13-bit chunks.
                    String encoded = rawInfo.info;
                    int length = encoded.length();
                    int position;
                    // The leading value is skipped without being decoded, leaving position just
                    // past its last char. For example, if the string starts with 0xD801 and then
                    // 0x0002, the scan stops at index 1 and position becomes 2.
                    if (encoded.charAt(0) >= '\ud800') {
                        int scan = 1;
                        while (true) {
                            position = scan + 1;
                            if (encoded.charAt(scan) < '\ud800') {
                                break;
                            }
                            scan = position;
                        }
                    } else {
                        position = 1;
                    }
                    int cursor = position + 1;
                    int fieldCount = encoded.charAt(position);
                    // Worked case for the multi-char form: for chars 0xD805 then 0x0003, the first
                    // gives 0xD805 & 0x1fff = 5, and the second is below 0xD800 so it ends the
                    // value as 5 | 3 << 13 = 24581. Each extra continuation char adds 13 more bits
                    // before the final char. The same pattern repeats for every value below.
                    if (fieldCount >= 55296) {
                        int value = fieldCount & 0x1fff;
                        int shift = 13;
                        int next;
                        char ch;
                        while (true) {
                            next = cursor + 1;
                            ch = encoded.charAt(cursor);
                            if (ch < '\ud800') {
                                break;
                            }
                            value |= (ch & 0x1fff) << shift;
                            shift += 13;
                            cursor = next;
                        }
                        fieldCount = value | ch << shift;
                        cursor = next;
                    }
                    int entryCount;
                    int firstCount;
                    int[] indexTable;
                    int secondCount;
                    int objectIndex;
                    // With no fields, all counts are zero and the empty table from d is used, so
                    // buffer and schemaObjects are created with length zero. The cursor stays just
                    // past the field count.
                    if (fieldCount == 0) {
                        indexTable = com.google.android.gms.internal.consent_sdk.d.i;
                        objectIndex = 0;
                        entryCount = 0;
                        firstCount = 0;
                        secondCount = 0;
                    } else {
                        // The header after the field count is read in a fixed order: pairCount,
                        // extraCount, two values skipped without decoding, entryCount,
                        // secondCount, thirdCount and then firstCount. Moving any read shifts
                        // every later value and the per-field records.
                        int afterPairs = cursor + 1;
                        pairCount = encoded.charAt(cursor);
                        if (pairCount >= 55296) {
                            int value = pairCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = afterPairs + 1;
                                ch = encoded.charAt(afterPairs);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterPairs = next;
                            }
                            pairCount = value | ch << shift;
                            afterPairs = next;
                        }
                        int afterExtra = afterPairs + 1;
                        int extraCount = encoded.charAt(afterPairs);
                        if (extraCount >= 55296) {
                            int value = extraCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = afterExtra + 1;
                                ch = encoded.charAt(afterExtra);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterExtra = next;
                            }
                            extraCount = value | ch << shift;
                            afterExtra = next;
                        }
                        int afterSkip = afterExtra + 1;
                        if (encoded.charAt(afterExtra) >= '\ud800') {
                            int next;
                            while (true) {
                                next = afterSkip + 1;
                                if (encoded.charAt(afterSkip) < '\ud800') {
                                    break;
                                }
                                afterSkip = next;
                            }
                            afterSkip = next;
                        }
                        int afterSecondSkip = afterSkip + 1;
                        if (encoded.charAt(afterSkip) >= '\ud800') {
                            int next;
                            while (true) {
                                next = afterSecondSkip + 1;
                                if (encoded.charAt(afterSecondSkip) < '\ud800') {
                                    break;
                                }
                                afterSecondSkip = next;
                            }
                            afterSecondSkip = next;
                        }
                        int afterEntries = afterSecondSkip + 1;
                        entryCount = encoded.charAt(afterSecondSkip);
                        if (entryCount >= 55296) {
                            int value = entryCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = afterEntries + 1;
                                ch = encoded.charAt(afterEntries);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterEntries = next;
                            }
                            entryCount = value | ch << shift;
                            afterEntries = next;
                        }
                        int afterSecond = afterEntries + 1;
                        secondCount = encoded.charAt(afterEntries);
                        if (secondCount >= 55296) {
                            int value = secondCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = afterSecond + 1;
                                ch = encoded.charAt(afterSecond);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterSecond = next;
                            }
                            secondCount = value | ch << shift;
                            afterSecond = next;
                        }
                        int afterThird = afterSecond + 1;
                        int thirdCount = encoded.charAt(afterSecond);
                        int thirdEnd;
                        if (thirdCount >= 55296) {
                            int value = thirdCount & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                thirdEnd = afterThird + 1;
                                ch = encoded.charAt(afterThird);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterThird = thirdEnd;
                            }
                            thirdCount = value | ch << shift;
                        } else {
                            thirdEnd = afterThird;
                        }
                        cursor = thirdEnd + 1;
                        firstCount = encoded.charAt(thirdEnd);
                        if (firstCount >= 55296) {
                            int value = firstCount & 0x1fff;
                            int shift = 13;
                            int next;
                            char ch;
                            while (true) {
                                next = cursor + 1;
                                ch = encoded.charAt(cursor);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                cursor = next;
                            }
                            firstCount = value | ch << shift;
                            cursor = next;
                        }
                        // Per-field names in objects start after the 2 * pairCount slots reached
                        // by slot index and the extraCount slots reached by presence index. For
                        // example, pairCount 1 and extraCount 2 start the names at index 4.
                        objectIndex = (pairCount << 1) + extraCount;
                        // The table has three regions. Entries flagged 0x400 are written from
                        // index 0, fieldType 50 entries from firstCount, and the field offsets of
                        // types 18 to 49 from firstCount + secondCount.
                        indexTable = new int[firstCount + secondCount + thirdCount];
                    }
                    Unsafe unsafe = com.google.android.gms.internal.consent_sdk.d.j;
                    Object[] objects = rawInfo.objects;
                    Class instanceClass = rawInfo.defaultInstance.getClass();
                    // Each entry takes three ints (field number, packed type word, packed presence
                    // word) and two schemaObjects slots, found at bufferIndex / 3 * 2 and the slot
                    // after it.
                    int[] buffer = new int[entryCount * 3];
                    Object[] schemaObjects = new Object[entryCount << 1];
                    int secondTablePos = secondCount + firstCount;
                    int firstTablePos = firstCount;
                    int leadTablePos = 0;
                    int bufferIndex = 0;
                    // Each pass decodes one field record: its number, its type flags, then either
                    // a slot index (fieldType 51 and above) or an optional presence index. The
                    // cursor must end just past the record so the next pass starts aligned.
                    while (cursor < length) {
                        int afterNumber = cursor + 1;
                        int fieldNumber = encoded.charAt(cursor);
                        int numberEnd;
                        if (fieldNumber >= 55296) {
                            int value = fieldNumber & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                numberEnd = afterNumber + 1;
                                ch = encoded.charAt(afterNumber);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterNumber = numberEnd;
                            }
                            fieldNumber = value | ch << shift;
                        } else {
                            numberEnd = afterNumber;
                        }
                        int afterType = numberEnd + 1;
                        int typeFlags = encoded.charAt(numberEnd);
                        int typeEnd;
                        if (typeFlags >= 55296) {
                            int value = typeFlags & 0x1fff;
                            int shift = 13;
                            char ch;
                            while (true) {
                                typeEnd = afterType + 1;
                                ch = encoded.charAt(afterType);
                                if (ch < '\ud800') {
                                    break;
                                }
                                value |= (ch & 0x1fff) << shift;
                                shift += 13;
                                afterType = typeEnd;
                            }
                            typeFlags = value | ch << shift;
                        } else {
                            typeEnd = afterType;
                        }
                        if ((typeFlags & 0x400) != 0) {
                            indexTable[leadTablePos] = bufferIndex;
                            leadTablePos++;
                        }
                        // Only the low 8 bits give the field type. For example, typeFlags 0x1809
                        // gives fieldType 9, with 0x800 setting checkFlag and 0x1000 requesting a
                        // presence index.
                        int fieldType = typeFlags & 0xff;
                        int checkFlag = typeFlags & 0x800;
                        int presenceOffset;
                        int fieldOffset;
                        int presenceShift;
                        // For these types the slot index picks a pair in objects: slotIndex 3 uses
                        // objects[6] for the field offset and objects[7] for presenceOffset, and
                        // presenceShift stays 0.
                        if (fieldType >= 51) {
                            int slotIndex = encoded.charAt(typeEnd);
                            int afterSlot = typeEnd + 1;
                            if (slotIndex >= 55296) {
                                int value = slotIndex & 0x1fff;
                                int shift = 13;
                                char ch;
                                while (true) {
                                    cursor = afterSlot + 1;
                                    ch = encoded.charAt(afterSlot);
                                    if (ch < '\ud800') {
                                        break;
                                    }
                                    value |= (ch & 0x1fff) << shift;
                                    shift += 13;
                                    afterSlot = cursor;
                                }
                                slotIndex = value | ch << shift;
                            } else {
                                cursor = afterSlot;
                            }
                            int innerType = fieldType - 51;
                            int nextObject;
                            // Inner types 9 and 17 always take the next companion object into the
                            // odd schemaObjects slot. Inner type 12 takes one only when the mode
                            // is 1 or checkFlag is set; otherwise objectIndex does not move.
                            if (innerType != 9 && innerType != 17) {
                                if (innerType == 12) {
                                    if (rawInfo.getMode() != 1 && checkFlag == 0) {
                                        checkFlag = 0;
                                    } else {
                                        nextObject = objectIndex + 1;
                                        schemaObjects[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                                        objectIndex = nextObject;
                                    }
                                }
                            } else {
                                nextObject = objectIndex + 1;
                                schemaObjects[(bufferIndex / 3 << 1) + 1] = objects[objectIndex];
                                objectIndex = nextObject;
                            }
                            int slot = slotIndex << 1;
                            Object entry = objects[slot];
                            Field field;
                            // A String entry is replaced in rawInfo.objects by the Field returned
                            // from d.o. Later reads of this slot, in this call or in any later
                            // parse of the same RawSchemaInfo, then reuse the Field.
                            if (entry instanceof Field) {
                                field = (Field) entry;
                            } else {
                                field = com.google.android.gms.internal.consent_sdk.d.o(instanceClass, (String) entry);
                                objects[slot] = field;
                            }
                            // Unsafe.objectFieldOffset returns a long, which is narrowed to int
                            // here before being packed.
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            int caseSlot = slot + 1;
                            Object caseEntry = objects[caseSlot];
                            Field caseField;
                            if (caseEntry instanceof Field) {
                                caseField = (Field) caseEntry;
                            } else {
                                caseField = com.google.android.gms.internal.consent_sdk.d.o(instanceClass, (String) caseEntry);
                                objects[caseSlot] = caseField;
                            }
                            presenceOffset = (int) unsafe.objectFieldOffset(caseField);
                            presenceShift = 0;
                        } else {
                            // objects[objectIndex] names this field. Types 9 and 17 store the
                            // field's declared type and advance by one. Types 27 and 49 consume
                            // one extra object. Types 12, 30 and 44 consume one only when the mode
                            // is 1 or checkFlag is set. Type 50 also takes a table slot.
                            Field field = com.google.android.gms.internal.consent_sdk.d.o(instanceClass, (String) objects[objectIndex]);
                            int afterName = objectIndex + 1;
                            if (fieldType != 9 && fieldType != 17) {
                                if (fieldType != 27) {
                                    if (fieldType != 49) {
                                        if (fieldType != 12 && fieldType != 30 && fieldType != 44) {
                                            // With bufferIndex 6 the group is 2, so the first
                                            // object goes to schemaObjects[4] and, when checkFlag
                                            // is set, a second goes to schemaObjects[5].
                                            // objectIndex then advances by 3, or by 2 without it.
                                            if (fieldType == 50) {
                                                int afterMapEntry = objectIndex + 2;
                                                int nextFirstTablePos = firstTablePos + 1;
                                                indexTable[firstTablePos] = bufferIndex;
                                                int entryGroup = bufferIndex / 3;
                                                Object mapValue = objects[afterName];
                                                int objectSlot = entryGroup << 1;
                                                schemaObjects[objectSlot] = mapValue;
                                                if (checkFlag != 0) {
                                                    objectSlot++;
                                                    objectIndex += 3;
                                                    schemaObjects[objectSlot] = objects[afterMapEntry];
                                                    firstTablePos = nextFirstTablePos;
                                                } else {
                                                    objectIndex = afterMapEntry;
                                                    firstTablePos = nextFirstTablePos;
                                                    checkFlag = 0;
                                                }
                                            } else {
                                                objectIndex = afterName;
                                            }
                                        } else if (rawInfo.getMode() != 1 && checkFlag == 0) {
                                            objectIndex = afterName;
                                            checkFlag = 0;
                                        } else {
                                            objectIndex += 2;
                                            schemaObjects[(bufferIndex / 3 << 1) + 1] = objects[afterName];
                                        }
                                    } else {
                                        objectIndex += 2;
                                        schemaObjects[(bufferIndex / 3 << 1) + 1] = objects[afterName];
                                    }
                                } else {
                                    objectIndex += 2;
                                    schemaObjects[(bufferIndex / 3 << 1) + 1] = objects[afterName];
                                }
                            } else {
                                schemaObjects[(bufferIndex / 3 << 1) + 1] = field.getType();
                                objectIndex = afterName;
                            }
                            fieldOffset = (int) unsafe.objectFieldOffset(field);
                            // 1048575 has all of its low 20 bits set; it stays in place when no
                            // presence index follows, and presenceShift is then 0.
                            presenceOffset = 1048575;
                            // Only types up to 17 flagged 0x1000 carry a presence index. For index
                            // 37 the field comes from objects[2 * pairCount + 37 / 32] = objects[2
                            // * pairCount + 1], and the shift is 37 % 32 = 5.
                            if ((typeFlags & 0x1000) != 0 && fieldType <= 17) {
                                cursor = typeEnd + 1;
                                int presenceIndex = encoded.charAt(typeEnd);
                                if (presenceIndex >= 55296) {
                                    int value = presenceIndex & 0x1fff;
                                    int shift = 13;
                                    int next;
                                    char ch;
                                    while (true) {
                                        next = cursor + 1;
                                        ch = encoded.charAt(cursor);
                                        if (ch < '\ud800') {
                                            break;
                                        }
                                        value |= (ch & 0x1fff) << shift;
                                        shift += 13;
                                        cursor = next;
                                    }
                                    presenceIndex = value | ch << shift;
                                    cursor = next;
                                }
                                int presenceBase = pairCount << 1;
                                int presenceSlot = presenceIndex / 32 + presenceBase;
                                Object entry = objects[presenceSlot];
                                Field presenceField;
                                if (entry instanceof Field) {
                                    presenceField = (Field) entry;
                                } else {
                                    presenceField = com.google.android.gms.internal.consent_sdk.d.o(instanceClass, (String) entry);
                                    objects[presenceSlot] = presenceField;
                                }
                                presenceOffset = (int) unsafe.objectFieldOffset(presenceField);
                                presenceShift = presenceIndex % 32;
                            } else {
                                cursor = typeEnd;
                                presenceShift = 0;
                            }
                            // Types 18 to 49 record their field offset, not their buffer index, in
                            // the last table region.
                            if (fieldType >= 18 && fieldType <= 49) {
                                indexTable[secondTablePos] = fieldOffset;
                                secondTablePos++;
                            }
                        }
                        int secondSlot = bufferIndex + 1;
                        buffer[bufferIndex] = fieldNumber;
                        int thirdSlot = bufferIndex + 2;
                        // Packs checkFlag into bit 31, 0x200 into bit 29, 0x100 into bit 28 and
                        // the type from bit 20, then ORs in the offset. For example, fieldType 9
                        // at offset 16 with no flags gives 9 << 20 | 16 = 9437200.
                        buffer[secondSlot] = ((typeFlags & 0x200) != 0 ? 536870912 : 0) | ((typeFlags & 0x100) != 0 ? 268435456 : 0)
                                | (checkFlag != 0 ? Integer.MIN_VALUE : 0) | fieldType << 20 | fieldOffset;
                        bufferIndex += 3;
                        // A shift of 5 with offset 12 packs to 5 << 20 | 12 = 5242892.
                        buffer[thirdSlot] = presenceShift << 20 | presenceOffset;
                    }
                    // firstCount is passed along with the table, so the boundary of the first
                    // region is known alongside the arrays.
                    schema = new com.google.android.gms.internal.consent_sdk.d(buffer, schemaObjects, rawInfo.defaultInstance, indexTable, firstCount, schemaDescriptor, verifier);
                } else {
                    int commonMarker = CommonConstants.MARKER;
                    DescriptorInfo schemaDescriptor = com.google.android.gms.internal.consent_sdk.f.a;
                    EnumVerifier backoff = DefaultSettings2.DEFAULT_BACKOFF;
                    zzrq defaultInstance = rawInfo.defaultInstance;
                    // This branch skips all string parsing and builds the e schema from the
                    // descriptor and the default instance alone.
                    schema = new com.google.android.gms.internal.consent_sdk.e(schemaDescriptor, defaultInstance);
                }
                // If another thread stored a schema first, that one is returned and this build is
                // dropped, so all callers share one instance per class.
                MessageSchema existing = (MessageSchema) cache.putIfAbsent(messageClass, schema);
                if (existing != null) {
                    return existing;
                }
                return schema;
            }
            return cached;
        }
        CallbackDispatcher.throwNullPointer("messageType");
        return null;
    }
}

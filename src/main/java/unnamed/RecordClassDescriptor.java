/*
 * Describes the shape of a serializable class: a fixed number of named fields filled in order
 * through addField, each with a nullable flag and an optional annotation list, plus a
 * name-to-index map built when the last field arrives. Field serializers, nested descriptors and
 * the hash code are computed lazily on first use through DescriptorLazyInitializer. Callers must
 * add exactly fieldCount fields before name lookups work; until then indexOf reports -3 and
 * getNameSet is empty.
 */
package unnamed;

import kotlin.Lazy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordClassDescriptor implements ClassDescriptor, Named {
    public final String className;
    public final GeneratedSerializer classSource;
    public final int fieldCount;
    /**
     * Index of the last field added; it starts at -1 so the first addField writes slot 0.
     */
    public int addedCount;
    /**
     * Slots not yet set by addField keep the "[UNINITIALIZED]" placeholder, which getNameAt
     * returns as is.
     */
    public final String[] fieldNames;
    public final List[] fieldAnnotations;
    public final boolean[] nullableFlags;
    /**
     * Empty until the last field is added, then replaced by a map from each field name to its
     * slot.
     */
    public Map indexByName;
    public final Lazy fieldDescriptors;
    public final Lazy nestedDescriptors;
    public final Lazy hashCodeValue;

    public RecordClassDescriptor(String className, GeneratedSerializer classSource, int i) {
        this.className = className;
        this.classSource = classSource;
        this.fieldCount = i;
        this.addedCount = -1;
        String[] strArr = new String[i];
        for (int i10 = 0; i10 < i; i10++) {
            strArr[i10] = "[UNINITIALIZED]";
        }
        this.fieldNames = strArr;
        this.fieldAnnotations = new List[this.fieldCount];
        this.nullableFlags = new boolean[this.fieldCount];
        this.indexByName = EmptyMap.INSTANCE;
        // The initializer's byte selects which value it computes
        this.fieldDescriptors = TextViewUtils.lazy(LazyMode.PUBLICATION, new DescriptorLazyInitializer(this, (byte) 0));
        this.nestedDescriptors = TextViewUtils.lazy(LazyMode.PUBLICATION, new DescriptorLazyInitializer(this, (byte) 1));
        this.hashCodeValue = TextViewUtils.lazy(LazyMode.PUBLICATION, new DescriptorLazyInitializer(this, (byte) 2));
    }

    @Override
    public final String getName() {
        return this.className;
    }

    @Override
    public final Set getNameSet() {
        return this.indexByName.keySet();
    }

    @Override
    public final int indexOf(String str) {
        // Dereferences the name so a null argument throws NullPointerException.
        str.getClass();
        Integer num = (Integer) this.indexByName.get(str);
        if (num != null) {
            return num.intValue();
        }
        // -3 means the name is unknown, which is also the answer for every name before all fields
        // have been added.
        return -3;
    }

    @Override
    public Kind getKind() {
        return ConstantFlag.VARIANT_ONE;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another RecordClassDescriptor can be equal; a match needs the same name, equal
        // nested descriptor arrays, the same size, and in each slot the same field descriptor name
        // and kind. The names in fieldNames and the nullable flags are not compared, and the check
        // forces both objects' lazy values.
        if (obj instanceof RecordClassDescriptor) {
            ClassDescriptor classDescriptor = (ClassDescriptor) obj;
            if (this.className.equals(classDescriptor.getName()) && Arrays.equals((ClassDescriptor[]) this.nestedDescriptors.getValue(), (ClassDescriptor[]) ((RecordClassDescriptor) obj).nestedDescriptors.getValue()) && classDescriptor.getSize() == this.fieldCount) {
                for (int i = 0; i < this.fieldCount; i++) {
                    if (!Objects2.areEqual(getFieldDescriptor(i).getName(), classDescriptor.getFieldDescriptor(i).getName()) || !Objects2.areEqual(getFieldDescriptor(i).getKind(), classDescriptor.getFieldDescriptor(i).getKind())) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.fieldCount;
    }

    @Override
    public final String getNameAt(int i) {
        return this.fieldNames[i];
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final List getAnnotationsAt(int i) {
        // A slot with no list gives the shared empty list; addField sets every slot it fills to
        // null.
        List list = this.fieldAnnotations[i];
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    @Override
    public ClassDescriptor getFieldDescriptor(int i) {
        // Forces the serializer array on the first call, then asks the serializer at slot i for
        // its descriptor.
        return ((KSerializer[]) this.fieldDescriptors.getValue())[i].getDescriptor();
    }

    @Override
    public final boolean isNullable(int i) {
        return this.nullableFlags[i];
    }

    public final void addField(String str, boolean z) {
        str.getClass();
        // Example with fieldCount 3: the first, second and third calls write slots 0, 1 and 2, and
        // a fourth call throws ArrayIndexOutOfBoundsException.
        int i = this.addedCount + 1;
        this.addedCount = i;
        String[] strArr = this.fieldNames;
        strArr[i] = str;
        this.nullableFlags[i] = z;
        int length = strArr.length;
        this.fieldAnnotations[i] = null;
        // Build the name index once the last field has been added
        if (i == this.fieldCount - 1) {
            // A duplicate name maps to its highest slot, since later puts overwrite earlier ones.
            HashMap map = new HashMap();
            for (int i10 = 0; i10 < length; i10++) {
                map.put(strArr[i10], Integer.valueOf(i10));
            }
            this.indexByName = map;
        }
    }

    public String toString() {
        return DurationKt.descriptorToString(this);
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;

// Stand-in for the serialization library's SerialDescriptor (not served), under the name the
// merged code uses. Callers use two spellings for each member (getName/getSerialName,
// getSize/getElementsCount, ...); each pair answers through the other, so an implementation
// gives one of them.
public interface ClassDescriptor {
    default String getName() {
        return getSerialName();
    }

    default String getSerialName() {
        return getName();
    }

    Kind getKind();

    default int getSize() {
        return getElementsCount();
    }

    default int getElementsCount() {
        return getSize();
    }

    default String getNameAt(int index) {
        return getElementName(index);
    }

    default String getElementName(int index) {
        return getNameAt(index);
    }

    default int indexOf(String name) {
        return getElementIndex(name);
    }

    default int getElementIndex(String name) {
        return indexOf(name);
    }

    default ClassDescriptor getFieldDescriptor(int index) {
        return getElementDescriptor(index);
    }

    default ClassDescriptor getElementDescriptor(int index) {
        return getFieldDescriptor(index);
    }

    default List getAnnotations() {
        return Collections.emptyList();
    }

    default List getAnnotationsAt(int index) {
        return getElementAnnotations(index);
    }

    default List getElementAnnotations(int index) {
        return Collections.emptyList();
    }

    default boolean isNullable(int index) {
        return false;
    }

    default boolean isNullable() {
        return false;
    }

    default boolean isInline() {
        return false;
    }

    default boolean isElementOptional(int index) {
        return false;
    }

    default List getAnnotations(int index) {
        return getElementAnnotations(index);
    }

    default String getName(int index) {
        return getElementName(index);
    }
}

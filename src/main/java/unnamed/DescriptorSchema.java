/*
 * Describes a serializable type's shape by element index: names, nested schemas, annotations and
 * optionality, plus its kind and type name.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.serialization.descriptors.SerialKind;

public interface DescriptorSchema {
    List annotationsOf(int index);
    DescriptorSchema descriptorOf(int index);
    String elementNameAt(int index);
    int indexOfElement(String name);
    int countElements();
    SerialKind getKind();
    boolean isOptionalAt(int index);
    String getTypeName();

    /**
     * Implementers that don't override these report no annotations, not inline and not nullable.
     */
    default List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    default boolean isInline() {
        return false;
    }

    default boolean isNullableType() {
        return false;
    }
}

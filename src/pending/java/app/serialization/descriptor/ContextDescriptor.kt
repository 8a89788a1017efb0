/*
 * Wraps a generated descriptor and tags it with a class reference. Kind, element count and element
 * lookups all pass straight to the wrapped descriptor. The serial name adds the class's simple
 * name in angle brackets, so a wrapped name Foo with class Bar gives Foo<Bar>. Two instances are
 * equal only when both the wrapped descriptor and the class reference match.
 */
package app.serialization.descriptor

import kotlin.jvm.JvmField
import kotlin.jvm.internal.ClassReference

internal class ContextDescriptor(
    val original: GeneratedSerialDescriptor,
    @JvmField val kClass: ClassReference,
) : SerialDescriptor {

    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    override val isNullable: Boolean
        get() = false

    override val kind: SerialKind
        get() = original.kind

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun equals(other: Any?): Boolean {
        return other is ContextDescriptor
                && original == other.original
                && other.kClass == kClass
    }

    /**
     * Hashes the class and the derived name. Both depend only on fields that equality compares, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}

/*
 * Describes a primitive type with no elements, identified only by serial name and PrimitiveKind.
 */
package app.serialization

import app.serialization.descriptor.PrimitiveKind
import app.serialization.descriptor.SerialDescriptor

internal class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind) : SerialDescriptor {
    override fun equals(other: Any?): Boolean =
        (other is PrimitiveSerialDescriptor) && serialName == other.serialName && kind == other.kind

    override val isNullable: Boolean
        get() = false
    override val elementsCount: Int
        get() = 0

    /**
     * Any index fails with IllegalStateException, because elementsCount is 0.
     */
    override fun getElementName(index: Int): String = error("Primitive descriptor does not have elements")

    override fun getElementDescriptor(index: Int): SerialDescriptor = error("Primitive descriptor does not have elements")

    /**
     * Combines kind and name, the two fields equals compares, so equal descriptors share a hash.
     */
    override fun hashCode(): Int = 31 * kind.hashCode() + serialName.hashCode()

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}

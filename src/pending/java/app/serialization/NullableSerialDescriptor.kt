/*
 * Wraps another SerialDescriptor so it reports itself as nullable, forwarding kind, element count,
 * names and element descriptors to the wrapped one. Only the serial name, toString and isNullable
 * change. Element names are collected once at construction.
 */
package app.serialization

import app.serialization.descriptor.SerialDescriptor
import app.serialization.descriptor.SerialKind

internal class NullableSerialDescriptor(
    private val original: SerialDescriptor
) : SerialDescriptor, ElementNamesProvider {

    /**
     * A '?' is appended, so "Int" becomes "Int?".
     */
    override val serialName: String = original.serialName + '?'

    /**
     * Reuses the wrapped descriptor's set when it provides one; otherwise builds it by index, and
     * repeated names collapse into one entry.
     */
    override val elementNames: Set<String> = when(original) {
        is ElementNamesProvider -> original.elementNames
        else -> {
            val result = HashSet<String>(original.elementsCount)
            repeat(original.elementsCount) { i ->
                result.add(original.getElementName(i))
            }
            result
        }
    }

    override val isNullable: Boolean
        get() = true
    override val kind: SerialKind
        get() = original.kind
    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only when their wrapped descriptors are equal.
        return (other is NullableSerialDescriptor) && original == other.original
    }

    override fun hashCode(): Int {
        // Multiplying by 31 keeps most hashes apart from the wrapped one's, e.g. 7 becomes 217.
        return original.hashCode() * 31
    }

    override fun toString(): String = "$original?"
}

/*
 * Computes a descriptor hash from its serial name, type-parameter descriptors, and the serial
 * names and kinds of its element descriptors. The parts are folded together with the usual
 * multiply-by-31 step.
 */
package app.serialization

import app.serialization.descriptor.SerialDescriptor

internal object SerialDescriptorHashes {

    fun computeHash(
        receiver: SerialDescriptor,
        typeParams: Array<SerialDescriptor>
    ): Int {

        var result = receiver.serialName.hashCode()
        // contentHashCode hashes the array's elements rather than the array's identity.
        result = 31 * result + typeParams.contentHashCode()

        result = 31 * result + computeHashWithNameOnly(receiver)
        result = 31 * result + computeHashWithKindOnly(receiver)

        return result
    }

    private fun computeHashWithKindOnly(receiver: SerialDescriptor): Int {
        // Starts at 1, so a descriptor with zero elements contributes 1 here and in the name hash.
        var result = 1
        repeat(receiver.elementsCount) { i ->
            result = 31 * result + receiver.getElementDescriptor(i).kind.hashCode()
        }
        return result

    }

    private fun computeHashWithNameOnly(receiver: SerialDescriptor): Int {
        var result = 1
        repeat(receiver.elementsCount) { i ->
            result = 31 * result + receiver.getElementDescriptor(i).serialName.hashCode()
        }
        return result
    }
}

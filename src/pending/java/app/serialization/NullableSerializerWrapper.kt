/*
 * Wraps a Provider so its descriptor is the nullable form of the wrapped provider's descriptor.
 */
package app.serialization

import app.serialization.descriptor.SerialDescriptor
import provider2.Provider

@PublishedApi
internal class NullableSerializerWrapper<T : Any>(val serializer: Provider<T>) : Provider<T> {

    /**
     * Built once, when the wrapper is constructed.
     */
    override val descriptor: SerialDescriptor = NullableSerialDescriptor(serializer.descriptor)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, not a subclass.
        if (other == null || this::class != other::class) return false

        other as NullableSerializerWrapper<*>
        if (serializer != other.serializer) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only the wrapped serializer, the same field equals compares.
        return serializer.hashCode()
    }
}

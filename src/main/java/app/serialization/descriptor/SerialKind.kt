/*
 * Sealed kind type whose text and hash come from the runtime class's simple name.
 */
package app.serialization.descriptor

sealed class SerialKind {
    object ClassKind : SerialKind()
    final override fun hashCode(): Int = toString().hashCode()
    final override fun toString(): String = this::class.simpleName!!
}

package app.serialization.descriptor

/**
 * Builder action that leaves the builder it is given unchanged.
 */
internal class NoOpBuilderAction : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) = Unit
}

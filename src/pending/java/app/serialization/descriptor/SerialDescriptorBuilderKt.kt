/*
 * Builds a generated descriptor by running the caller's block on a fresh builder. The element
 * count is the number of names the block added.
 */
package app.serialization.descriptor

// Builder of descriptors
internal fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor> = emptyArray(),
    builder: SerialDescriptorBuilder.() -> Unit,
): GeneratedSerialDescriptor {
    // A blank name or the class structure kind throws IllegalArgumentException before the builder
    // block runs.
    require(serialName.isNotBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val serialDescriptorBuilder = SerialDescriptorBuilder(serialName)
    serialDescriptorBuilder.builder()
    return GeneratedSerialDescriptor(
        serialName,
        kind,
        serialDescriptorBuilder.elementNames.size,
        typeParameters.asList(),
        serialDescriptorBuilder
    )
}

/*
 * Descriptor built once from a filled builder. At construction it copies the builder's
 * annotations, element descriptors, names and optional flags into arrays, and element lookups
 * index straight into those arrays. The element names also fill a set, returned by
 * getElementNames, and a map from name to index.
 */
package app.serialization.descriptor

import app.serialization.ElementNamesProvider
import app.serialization.toDescriptorArray

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder,
) : SerialDescriptor, ElementNamesProvider {
    override fun getElementNames(): Set<String> = elementNameSet
    override val isNullable: Boolean
        get() = false
    /**
     * An index outside the names array throws from the array access.
     */
    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    private val annotations: List<Annotation> = builder.annotations
    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()
    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality: BooleanArray = builder.elementOptionality.toBooleanArray()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementNameSet: HashSet<String> = elementNames.toHashSet()
    /**
     * If a name repeats, associate keeps the last index for it.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { (i, name) -> name to i }
    /**
     * The hash depends only on the type parameters. It is computed on first use and then cached.
     */
    private val hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }

    /**
     * For each element, equality compares only its descriptor's serial name and kind. Element
     * names, annotations and optional flags are ignored.
     */
    override fun equals(other: Any?): Boolean = this === other || other is GeneratedSerialDescriptor && serialName == other.serialName &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all { index -> getElementDescriptor(index).serialName == other.getElementDescriptor(index).serialName && getElementDescriptor(index).kind == other.getElementDescriptor(index).kind }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * With two Int elements x and y and the name Point, this gives Point(x: kotlin.Int, y:
     * kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")") { index -> "${getElementName(index)}: ${getElementDescriptor(index).serialName}" }
}

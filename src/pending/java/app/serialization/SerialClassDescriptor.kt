/*
 * Describes a class-shaped structure whose element names and optional flags are filled in by
 * successive addElement calls. Element descriptors and type-parameter descriptors come lazily from
 * the serializer. equals, hashCode and toString all read those lazy values, so they should run
 * only after every element has been added.
 */
package app.serialization

import app.serialization.descriptor.SerialDescriptor
import app.serialization.descriptor.SerialKind
import app.serialization.descriptor.StructureKind

@PublishedApi
internal open class SerialClassDescriptor(
    override val serialName: String,
    private val serializer: TypedSerializers<*>,
    private val elementCount: Int
) : SerialDescriptor, ElementNamesProvider {

    /**
     * Starts at -1 so the first addElement writes index 0.
     */
    private var currentIndex = -1

    /**
     * Holds the placeholder text until addElement fills each slot.
     */
    private val names = Array(elementCount) { "[UNINITIALIZED]" }

    private val elementAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementCount)

    private val elementOptional: BooleanArray = BooleanArray(elementCount)

    /**
     * With PUBLICATION the block may run on several threads at once, and the first published
     * result is kept.
     */
    private val typeParameterDescriptorsLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer.typeParametersSerializers().map { it.descriptor }.toTypedArray()
    }

    private val hashCodeLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Reads every element descriptor, so it depends on the serializer's element serializers.
        SerialDescriptorHashes.computeHash(this, typeParameterDescriptorsLazy.value)
    }

    /**
     * Stays empty until the last element is added, and for ever if elementCount is 0.
     */
    private var indexByName = emptyMap<String, Int>()

    private val elementSerializersLazy = lazy(LazyThreadSafetyMode.PUBLICATION) {
        serializer.elementSerializers()
    }

    fun addElement(name: String, isOptional: Boolean) {
        // Calls must run once per element in order; an extra call throws
        // ArrayIndexOutOfBoundsException.
        currentIndex++
        names[currentIndex] = name
        elementOptional[currentIndex] = isOptional
        elementAnnotations[currentIndex] = null
        // With elementCount 3, the name map is built on the third call; a repeated name keeps its
        // last index.
        if (currentIndex == elementCount - 1) {
            val map = HashMap<String, Int>()
            for (i in names.indices) {
                map[names[i]] = i
            }
            indexByName = map
        }
    }

    override val kind: SerialKind
        get() = StructureKind.CLASS

    override val elementsCount: Int
        get() = elementCount

    override val isNullable: Boolean
        get() = false

    override fun getElementName(index: Int): String = names[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        // Indexes the serializer's element serializer list, so index must be below its size.
        return elementSerializersLazy.value[index].descriptor
    }

    override val elementNames: Set<String>
        get() = indexByName.keys

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialClassDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptorsLazy.value.contentEquals(other.typeParameterDescriptorsLazy.value)) return false

        // Elements are compared only by descriptor serial name and kind; element names and
        // optional flags are ignored.
        return elementCount == other.elementCount && (0 until elementCount).all {
            getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                    getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
        }
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun toString(): String =
        (0 until elementCount).joinToString(", ", "$serialName(", ")") { i ->
            "${getElementName(i)}: ${getElementDescriptor(i).serialName}"
        }
}

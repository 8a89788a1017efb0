package collections

import model.ModelTagId

/**
 * The list helpers the device list use cases call from Java (ScanDevicesUseCase,
 * ObserveEnrichedDevicesUseCase).
 */
object ListUtils {
    /** The elements of [first], then those of [second]. */
    @JvmStatic fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    /** The model tags in ascending order of their number. */
    @JvmStatic fun sorted(modelTagIds: List<ModelTagId>): List<ModelTagId> = modelTagIds.sortedBy { it.value }
}

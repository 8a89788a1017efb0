package runtime.slots

import androidx.compose.runtime.l_2

/**
 * An iterable over the children of a group, backed by a [GroupSlotIterator].
 */
internal class GroupSlotIterable(
    private val table: l_2,
    private val version: Int,
    private val group: ChipData,
    private val path: SlotGroupPath
) : Iterable<Any> {
    /**
     * Each call returns a fresh iterator starting at the first child, so the group can be iterated
     * repeatedly.
     */
    override fun iterator(): Iterator<Any> = GroupSlotIterator(table, version, group, path)
}

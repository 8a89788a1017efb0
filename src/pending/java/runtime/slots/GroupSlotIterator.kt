package runtime.slots

import androidx.compose.runtime.d_2
import androidx.compose.runtime.l_2
import path.GroupPath

/**
 * The internal iterator for a slot table group. It returns an [AnchorSlot] for an anchor and a
 * [GroupSlotIterable] for a child group; any other entry is reported as an error.
 */
internal class GroupSlotIterator(
    private val table: l_2,
    private val version: Int,
    private val group: ChipData,
    path: GroupPath
) : Iterator<Any> {
    /**
     * Position of the next child to return; next() advances it once per call, even when the entry
     * is reported as an error.
     */
    private var index = 0
    /**
     * Read once at construction, so every AnchorSlot from this iterator carries the same table.x
     * value.
     */
    private val tableVersion = table.x

    override fun hasNext(): Boolean {
        // A group with null children has no entries, so iteration ends immediately.
        return index < group.children?.size ?: 0
    }

    override fun next(): Any =
        when (val child = group.children?.get(index++)) {
            is Anchor -> AnchorSlot(table, child.index, tableVersion)
            is ChipData -> GroupSlotIterable(table, version, child, SlotGroupPath())
            else -> d_2.d("Unexpected group information structure")
        }
}

/*
 * Animates a lazy list to a checkbox row; an index of -1 or lower skips scrolling.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal suspend fun scrollToRequiredCheckbox(
    scrollToRequiredCheckbox: Int,
    listState: LazyListState,
    verticalScrollIndentState: State<Int>
) {
    if (scrollToRequiredCheckbox > -1) {
        val indent = verticalScrollIndentState.value

        // The target is one past the index, so 0 scrolls to lazy item 1, shifted by the indent
        // value read at this moment.
        listState.animateScrollToItem(
            index = scrollToRequiredCheckbox + 1,
            scrollOffset = indent,
        )
    }
}

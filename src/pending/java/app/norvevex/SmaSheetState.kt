/*
 * Holds an AnchoredDraggableState over SmaSheetValue anchors that snaps with a 300 ms tween and
 * settles flings with exponential decay. It exposes the draggable state's value as derived state.
 * The saver keeps one value only, so after recreation the sheet starts at that value with
 * dragState back to null.
 */
package app.norvevex

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.unit.Density
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaSheetValue

internal class SmaSheetState(
    initialValue: SmaSheetValue
) {
    internal companion object {
        /**
         * restore reads index 0, the single element that save puts in the list.
         */
        val stateSaver = listSaver<SmaSheetState, SmaSheetValue>(
            save = { state -> listOf(state.anchoredDraggableState.h.value) } ,
            restore = {
                SmaSheetState(initialValue = it[0])
            }
        )
    }

    internal val anchoredDraggableState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = ImageBlocks(this) ,
        velocityThreshold = Observer(this) ,
        snapAnimationSpec = tween(300),
        decayAnimationSpec = exponentialDecay()
    )

    internal val currentValue: SmaSheetValue by derivedStateOf {
        anchoredDraggableState.h.value
    }

    internal var dragState: Density? = null

    /**
     * Suspends until the sheet animates to Hidden, so it must be called from a coroutine.
     */
    internal suspend fun hide() = anchoredDraggableState.animateTo(SmaSheetValue.Hidden)
}

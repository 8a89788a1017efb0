/*
 * Drives SmaBottomSheet from a plain SheetState. The incoming state is copied into a local
 * GenericSheetState only while no animation runs. Its visibility flag makes the SMA sheet show or
 * hide. When that sheet settles hidden with no pointer held, the flag is cleared and
 * onSheetStateHidden fires.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.universe.insets.UniverseWindowInsets
import kotlinx.coroutines.launch
import app.norvevex.GenericSheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaBottomSheet
import smasheet.rememberSmaSheetState

/**
 * onSheetStateHidden fires only for dismissals by swipe or handle tap: passing Hidden in
 * sheetState clears the flag first, so the settle effect's condition never holds.
 */
@Composable
fun GenericSheetStateSmaBottomSheet(
    sheetState: SheetState,
    onSheetStateHidden: () -> Unit,
    windowInsets: WindowInsets = UniverseWindowInsets.LocalWindowInsets.current.screenInsets,
    content: @Composable (SheetState) -> Unit = {},
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val currentSheetState = remember {
        mutableStateOf(
            value = GenericSheetState(sheetState = sheetState, isVisible = false)
        )
    }

    // A drag that passes through Hidden is not counted as a dismissal until the finger lifts.
    val (isPressed, setPressed) = remember { mutableStateOf(false) }

    val smaSheetState = rememberSmaSheetState(initialValue = SmaSheetValue.Hidden)

    // The animation flag is a key, so a state that arrives mid-animation is taken over once the
    // animation ends.
    LaunchedEffect(smaSheetState.draggableState.isAnimationRunning, sheetState) {
        // take over a new sheet state once no animation is running
        if (!smaSheetState.draggableState.isAnimationRunning) {
            // For example, an incoming Hidden gives isVisible false, and any other state gives
            // true.
            currentSheetState.value = GenericSheetState(
                sheetState = sheetState,
                isVisible = sheetState != SheetState.Hidden,
            )
        }
    }

    // Reruns only when the flag flips, so moving between two visible states swaps content without
    // animating.
    LaunchedEffect(currentSheetState.value.isVisible) {
        if (currentSheetState.value.isVisible) {
            smaSheetState.show()
        } else {
            smaSheetState.hide()
        }
    }

    LaunchedEffect(smaSheetState.draggableState.currentValue, isPressed, currentSheetState.value.isVisible) {
        // sheet was closed while not being touched, invoke onSheetStateHidden
        if (smaSheetState.draggableState.currentValue == SmaSheetValue.Hidden && !isPressed && currentSheetState.value.isVisible) {
            // Cleared before the callback so the next run of this effect does not report the same
            // dismissal again.
            currentSheetState.value = currentSheetState.value.copy(isVisible = false)
            onSheetStateHidden()
        }
    }

    // Press tracking is attached only while the sheet is meant to be visible.
    SmaBottomSheet(
        sheetState = smaSheetState,
        modifier = if (currentSheetState.value.isVisible) Modifier.onPressChange(setPressed) else Modifier,
        sheetSwipeEnabled = currentSheetState.value.sheetState.isSwipeEnabled,
        dragHandle = {
            // tapping the handle hides the sheet
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = currentSheetState.value.isVisible) {
                        // Hides only the SMA sheet; the settle effect then reports the dismissal
                        // through onSheetStateHidden.
                        coroutineScope.launch { smaSheetState.hide() }
                    },
            )
        },
        windowInsets = windowInsets,
    ) {
        // The caller's content receives the displayed state, which can lag the sheetState
        // parameter during an animation.
        content(currentSheetState.value.sheetState)
        sheetContent()
    }
}

// reports whether a pointer is currently pressed on the element
private fun Modifier.onPressChange(onPressChange: (Boolean) -> Unit): Modifier =
    pointerInput(null) {
        awaitEachGesture {
            // Presses already consumed by the sheet's own drag or click handling still count.
            awaitFirstDown(requireUnconsumed = false)
            onPressChange(true)
            // A cancelled gesture also clears the flag, so an interrupted press does not leave
            // isPressed stuck at true.
            waitForUpOrCancellation()
            onPressChange(false)
        }
    }

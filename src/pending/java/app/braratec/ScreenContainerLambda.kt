/*
 * Builds the scrollable screen body inside a box scope. It creates a lazy list state and hands it,
 * with the checkbox's checked flag, to ScrollToRequiredCheckboxEffect. It then shows a full-size
 * LazyColumn with the given vertical arrangement and with padding taken from the theme dimensions.
 * The list content is a BraraTecListContent built from the actions and the UI state and cached in
 * the composer's slot table.
 */
package app.braratec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecActions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.BraraTecListContent
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ScrollToRequiredCheckboxEffect
import androidx.compose.foundation.layout.BoxScope as c_2
import androidx.compose.foundation.layout.PaddingValues as v_2
import state.BraraTecUiState

class ScreenContainerLambda(
    val uiState: BraraTecUiState,
    val verticalArrangement: Arrangement.Vertical,
    val onAction: BraraTecActions,
) : Function3<c_2, Composer, Int, Unit> {
    override fun invoke(
        scope: c_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed masked by 0x11 equals 16: 16 may skip, while 17 runs the body.
        // The box scope's bits are not tested.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val listState = rememberLazyListState(0, 0, composer, 0, 3)
            ScrollToRequiredCheckboxEffect(listState, uiState.labelState.checked, composer, 384)
            val modifier = androidx.compose.ui.Modifier.fillMaxSize()
            val arrangement = verticalArrangement
            // start, top, end, bottom
            val textFieldPadding =
                androidx.compose.foundation.layout.PaddingValues(
                    (composer.consume(LocalDimensions) as Dimensions).getCornerRadius(composer),
                    (composer.consume(LocalDimensions) as Dimensions).getLargeSpacing(composer),
                    (composer.consume(LocalDimensions) as Dimensions).getCornerRadius(composer),
                    (composer.consume(LocalDimensions) as Dimensions).getHugeSpacing(composer),
                )
            // The replace group keeps the remember slots together between its start and end calls.
            composer.startReplaceGroup(0x29D9A0CA)
            // Using or rather than || evaluates both changedInstance calls, so each input's slot
            // is read and updated on every pass and the slot positions stay the same.
            val inputsChanged =
                composer.changedInstance(uiState) or
                    composer.changedInstance(
                        onAction,
                    )
            // The list content is remembered until the state or the actions change
            var content: Any? = composer.rememberedValue()
            // Composer.Empty means the slot was never filled, so the first composition always
            // builds the content even when neither input changed.
            if (inputsChanged || content == Composer.Empty) {
                content = BraraTecListContent(onAction, uiState)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            LazyColumn(
                modifier,
                listState,
                textFieldPadding,
                false,
                arrangement,
                null,
                null,
                false,
                content as Function1<*, *>,
                composer,
                6,
                232,
            )
        }
    }
}

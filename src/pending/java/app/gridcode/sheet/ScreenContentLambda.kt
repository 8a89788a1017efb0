/*
 * Box content that lays out the grid code list as a full-size LazyColumn, padded with spacing
 * values from the theme. The list body is a SearchTermChangeLambda built from the UI state and the
 * click listener. It is kept in the composer's remembered slot, so the same instance survives
 * recompositions until either input changes. The arrangement argument is the current value of the
 * passed mutable state.
 */
package app.gridcode.sheet

import androidx.compose.runtime.Composer as b_2
import androidx.compose.foundation.layout.fillMaxSize
import customer.SearchTermChangeLambda
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener
import gridcodestate.GridSettingCodeUiState
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import androidx.compose.runtime.MutableState as V_2

// Content of the screen container holding the grid code list
class ScreenContentLambda(
    val viewModel: GridSettingCodeUiState,
    val gridCodeCallbacks: GridSettingCodeSheetClickListener,
    val listState: V_2<*>
) : Function3<androidx.compose.foundation.layout.BoxScope, b_2, Int, Unit> {

    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: b_2, changed: Int) {
        if ((changed and 17) != 16 || !composer.skipping) {
            val fillElement = androidx.compose.ui.Modifier.fillMaxSize()
            val dimensionsLocal = AppTheme.localDimensions
            composer.consume(dimensionsLocal) as Dimensions
            // Before each spacing is read, the dimensions local is consumed. Start and end get the
            // content spacing, while top and bottom get their own values.
            val start = Dimensions.contentSpacing(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val top = Dimensions.topSpacing(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val end = Dimensions.contentSpacing(composer)
            composer.consume(dimensionsLocal) as Dimensions
            val bottom = Dimensions.bottomSpacing(composer)
            val textFieldPadding = androidx.compose.foundation.layout.PaddingValues(start, top, end, bottom)
            // The state must hold an Arrangement.m_2, since the cast throws otherwise.
            val listStateValue = listState.value as androidx.compose.foundation.layout.Arrangement.m_2

            // The replace group keeps the remembered slot at a stable position within this
            // content.
            composer.startReplaceGroup(260559345)
            val viewModel1 = viewModel
            // changedInstance compares by identity, so a new state or listener object rebuilds the
            // handler even if it is equal to the old one.
            val changedViewModel = composer.changedInstance(viewModel1)
            val callbacks = gridCodeCallbacks
            val changedCallbacks = composer.changedInstance(callbacks)

            // Remembered list content, recreated when the state or the callbacks change
            var searchChangeHandler = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first composition always
            // creates the handler.
            if (changedViewModel || changedCallbacks || searchChangeHandler === androidx.compose.runtime.Composer.Empty) {
                searchChangeHandler = SearchTermChangeLambda(1, viewModel1, callbacks)
                composer.updateRememberedValue(searchChangeHandler)
            }
            val listContent = searchChangeHandler as Function1<*, *>
            composer.endReplaceGroup()

            // The last number, 234, sets bits 1, 3, 5, 6 and 7. These match the arguments passed
            // as null or false, so those arguments take their default values.
            androidx.compose.foundation.lazy.LazyColumn(
                fillElement,
                null,
                textFieldPadding,
                false,
                listStateValue,
                null,
                null,
                false,
                listContent,
                composer,
                6,
                234,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package app.gridcode.sheet

import androidx.compose.runtime.b_2
import androidx.compose.foundation.layout.i_2
import customer.SearchTermChangeLambda
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener
import gridcodestate.GridSettingCodeUiState
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import runtime.slots.V_2

// Content of the screen container holding the grid code list
class ScreenContentLambda(
    val viewModel: GridSettingCodeUiState,
    val gridCodeCallbacks: GridSettingCodeSheetClickListener,
    val listState: V_2<*>
) : Function3<h0.c_2, b_2, Int, Unit> {

    override fun invoke(scope: h0.c_2, composer: b_2, changed: Int) {
        if ((changed and 17) != 16 || !composer.r()) {
            val fillElement = i_2.c
            val dimensionsLocal = AppTheme.localDimensions
            // Each read of the dimensions local is discarded; the values come from the static
            // helpers.
            composer.w(dimensionsLocal) as Dimensions
            val start = Dimensions.contentSpacing(composer)
            composer.w(dimensionsLocal) as Dimensions
            val top = Dimensions.topSpacing(composer)
            composer.w(dimensionsLocal) as Dimensions
            val end = Dimensions.contentSpacing(composer)
            composer.w(dimensionsLocal) as Dimensions
            val bottom = Dimensions.bottomSpacing(composer)
            val textFieldPadding = h0.v_2(start, top, end, bottom)
            // The cast throws if the state holds anything but a lazy list state.
            val listStateValue = listState.value as androidx.compose.foundation.layout.a_2.m_2

            composer.J(260559345)
            val viewModel1 = viewModel
            val changedViewModel = composer.k(viewModel1)
            val callbacks = gridCodeCallbacks
            val changedCallbacks = composer.k(callbacks)

            // Remembered list content, recreated when the state or the callbacks change
            var searchChangeHandler = composer.f()
            // The empty sentinel means the first composition, so the handler is built then or
            // whenever either input's identity changes.
            if (changedViewModel || changedCallbacks || searchChangeHandler === androidx.compose.runtime.b_2.a_2.a) {
                searchChangeHandler = SearchTermChangeLambda(1, viewModel1, callbacks)
                // The new handler is stored so that later recompositions reuse it while the inputs
                // stay the same.
                composer.B(searchChangeHandler)
            }
            val listContent = searchChangeHandler as Function1<*, *>
            // Closes group 260559345 in every path, which keeps the slot table balanced.
            composer.A()

            androidx.compose.foundation.lazy.a_2.a(
                6,
                234,
                null,
                null,
                listStateValue,
                null,
                composer,
                fillElement,
                textFieldPadding,
                listContent,
                false
            )
        } else {
            composer.v()
        }
    }
}

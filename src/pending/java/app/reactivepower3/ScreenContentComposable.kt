/*
 * Builds the scrolling body of the meta reactive power settings screen as a lambda that runs
 * inside a ScreenContainerScope. The lambda stacks a title, a spacer and DataContent in a
 * full-size, vertically scrollable column. DataContent receives both the inner content state and
 * the whole UI state. It also gets the callbacks and the focus manager passed in as the sheet
 * controller.
 */
package app.reactivepower3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.reactivepower.ReactivePowerTitle
import app.ui.theme.DSv2
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.DataContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks
import reactivepower.settings.ReactivePowerMetaSettingsUiState
import screencontainer.ScreenContainerScope

/**
 * This function is not composable itself. It only captures its arguments in a new lambda, and the
 * container runs the composable body when it invokes that lambda.
 */
fun ScreenContentComposable(
    sheetController: androidx.compose.ui.focus.FocusManager,
    viewModelProvider: ReactivePowerMetaSettingsCallbacks,
    contentState: ReactivePowerMetaSettingsUiState,
): @Composable ScreenContainerScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(
                start = DSv2.dimensions.cornerRadius,
                top = DSv2.dimensions.largeSpacing,
                end = DSv2.dimensions.cornerRadius,
                bottom = DSv2.dimensions.hugeSpacing,
            ),
    ) {
        ReactivePowerTitle()

        Spacer(modifier = Modifier.height(DSv2.dimensions.largeSpacing))

        DataContent(
            contentState = contentState.contentState, callbacks = viewModelProvider,
            bottomSheetController = sheetController, uiState = contentState,
        )
    }
}

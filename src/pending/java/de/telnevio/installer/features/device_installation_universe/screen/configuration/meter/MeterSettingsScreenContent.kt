/*
 * Fills the screen container with a full-size lazy column. The column's start and end padding
 * equal the theme's corner radius, and its vertical arrangement is read from shared mutable state,
 * so changing that state rearranges the list.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.meter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import container.ScreenContainerScope
import app.ui.theme.AppTheme
import app.ui.meter.MeterSettingsLazyContent
import app.ui.meter.MeterSettingsUiState

internal class MeterSettingsScreenContent(
	private val uiState: MeterSettingsUiState,
	private val callbacks: MeterSettingsSheetEventHandler,
	private val listLayout: MutableState<Arrangement.Vertical>
) : @Composable (ScreenContainerScope) -> Unit {
	@Composable
	override fun invoke(scope: ScreenContainerScope) {
		LazyColumn(
			modifier = Modifier.fillMaxSize(),
			contentPadding = PaddingValues(
				start = AppTheme.dimensionsLocal.current.cornerRadius,
				end = AppTheme.dimensionsLocal.current.cornerRadius
			),
			verticalArrangement = listLayout.value,
			content = remember(uiState, callbacks) {
				MeterSettingsLazyContent(
					uiState = uiState,
					callbacks = callbacks
				)
			}
		)
	}
}

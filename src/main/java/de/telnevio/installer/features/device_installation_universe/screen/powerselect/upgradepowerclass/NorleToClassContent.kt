package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.norleto.NorleToClassContentState
import app.norleto.NorleToClassUiState
import app.ui.theme.LocalDimensions
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

// The power class screen's list, class items and badge, as NorleToClassScreenKt draws them.

/** The header, then each device's row (its class list button below), a spinner while the classes are read. */
@Composable
fun NorleToClassContentList(
    uiState: NorleToClassUiState,
    actions: NorleToClassActions,
    verticalArrangement: Arrangement.Vertical,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = verticalArrangement) {
        ContentHeader()
        when (val content = uiState.contentState) {
            is NorleToClassContentState.DataState -> content.deviceConfigs.forEachIndexed { index, (componentId, config) ->
                DeviceTreeViewItem(
                    componentId,
                    config,
                    actions,
                    Modifier.padding(top = LocalDimensions.current.spacingM).testTag("upgrade_power_class.device_config_item_$index"),
                )
            }
            is NorleToClassContentState.InitLoadingState ->
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).testTag("upgrade_power_class.loading"))
            is NorleToClassContentState.ErrorState -> Unit
        }
    }
}

/** One class of a device's class list; the class the device reports is selected, a tap writes the tapped one. */
@Composable
fun PowerClassItem(
    powerClass: String?,
    state: SheetState.SheetContent.PowerClassSelection,
    retryActions: NorleToClassRetryActions,
) {
    val label = powerClass.orEmpty()
    val selected = state.selectedPowerClass != null && state.selectedPowerClass == label
    val onClick = remember(retryActions, state, label) { SelectPowerClassWithLabelAction(retryActions, state, label) }
    Row(
        Modifier.fillMaxWidth().selectable(selected = selected, onClick = onClick).testTag("upgrade_power_class.search_item_$label"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(label, Modifier.padding(start = LocalDimensions.current.spacingM))
    }
}

/** The system manager's badge at the end of its row. */
@Composable
fun SystemManagerBadge() {
    Text(stringResource(R.string.power_class_system_manager))
}

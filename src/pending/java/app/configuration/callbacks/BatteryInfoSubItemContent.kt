/*
 * Builds tree-view content with one battery info accordion row. The row is shown only when the
 * battery state is visible, is titled by the given text and displays the current value of the
 * given State.
 */
package app.configuration.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.accordion.accordionSubItem
import de.telnevio.apps.android.compose.ui.component.accordion.AccordionItemStyle
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import scope.TreeViewScope

/**
 * Because value is a State read inside the lambda, the row recomposes when it changes; a null
 * value is passed through to the row.
 */
fun BatteryInfoSubItemContent(
    state: ConfigurationSetting.BatterySetting,
    text: String,
    style: AccordionItemStyle,
    onClick: () -> Unit,
    value: State<String?>
): @Composable TreeViewScope.() -> Unit {
    return {
        if (state.batteryState.visible) {
            accordionSubItem(
                text = text,
                modifier = Modifier.testTag("battery.battery_info_sub_item"),
                value = value.value,
                style = style,
                onClick = onClick
            )
        }
    }
}

/*
 * Builds tree-view content with a single accordion row titled by the energy_management string. The
 * row is shown only when the WelbeDex state is visible, and clicking it calls onClick.
 */
package app.configuration.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.accordion.accordionSubItem
import de.telnevio.apps.android.compose.ui.component.accordion.AccordionItemStyle
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ConfigurationSetting
import scope.TreeViewScope

/**
 * The text argument becomes the row's value, not its title; the title is fixed by the resource.
 */
fun WelbeDexSubItemContent(
    state: ConfigurationSetting.WelbeDexSetting,
    text: String,
    style: AccordionItemStyle,
    onClick: () -> Unit
): @Composable TreeViewScope.() -> Unit {
    return {
        // When not visible, nothing is emitted and onClick can never fire.
        if (state.welbeDexState.visible) {
            accordionSubItem(
                text = stringResource(R.string.energy_management),
                modifier = Modifier.testTag("energy_management.energy_management_sub_item"),
                value = text,
                style = style,
                onClick = onClick
            )
        }
    }
}

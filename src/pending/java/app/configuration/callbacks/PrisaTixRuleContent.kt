/*
 * Builds tree-view content with up to four accordion rows for the grid connection rule: the rule
 * itself, then its setting code, type and phase, always in that order. Each row has its own
 * visible flag, value, style and click handler, so any combination can appear. Titles come from
 * fixed string resources, and each row carries a distinct test tag.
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
 * Parameters come in a group of value, style and click handler for each row; the rule row uses
 * label, style and onClick.
 */
fun PrisaTixRuleContent(
    state: ConfigurationSetting.PrisaTixRuleSetting,
    label: String,
    style: AccordionItemStyle,
    onClick: () -> Unit,
    settingCode: String,
    settingCodeStyle: AccordionItemStyle,
    onSettingCodeClick: () -> Unit,
    settingType: String,
    settingTypeStyle: AccordionItemStyle,
    onSettingTypeClick: () -> Unit,
    settingPhase: String,
    settingPhaseStyle: AccordionItemStyle,
    onSettingPhaseClick: () -> Unit
): @Composable TreeViewScope.() -> Unit {
    return {
        // The rows are checked independently, so hiding the rule row does not hide the code, type
        // or phase rows below it.
        if (state.prisaTixRuleState.visible) {
            accordionSubItem(
                text = stringResource(R.string.grid_connection_rule_title),
                modifier = Modifier.testTag("grid_connection_rule.grid_connection_rule_subitem"),
                value = label,
                style = style,
                onClick = onClick
            )
        }
        // The setting code row uses settingCodeStyle rather than the shared style, so each row can
        // be styled separately.
        if (state.gridSettingCodeState.visible) {
            accordionSubItem(
                text = stringResource(R.string.grid_setting_code_title),
                modifier = Modifier.testTag("grid_connection_rule.grid_setting_code_subitem"),
                value = settingCode,
                style = settingCodeStyle,
                onClick = onSettingCodeClick
            )
        }
        if (state.gridSettingTypeState.visible) {
            accordionSubItem(
                text = stringResource(R.string.grid_setting_type_title),
                modifier = Modifier.testTag("grid_connection_rule.grid_setting_type_subitem"),
                value = settingType,
                style = settingTypeStyle,
                onClick = onSettingTypeClick
            )
        }
        // The phase row is last; when every visible flag is false, the lambda emits nothing.
        if (state.gridSettingPhaseState.visible) {
            accordionSubItem(
                text = stringResource(R.string.grid_setting_phase_title),
                modifier = Modifier.testTag("grid_connection_rule.grid_setting_phase_subitem"),
                value = settingPhase,
                style = settingPhaseStyle,
                onClick = onSettingPhaseClick
            )
        }
    }
}

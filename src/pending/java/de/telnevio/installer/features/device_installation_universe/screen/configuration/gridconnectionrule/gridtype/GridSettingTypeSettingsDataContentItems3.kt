/*
 * Renders one lazy-list row per entry of items, each entry being a Pair of a component id and a
 * grid setting type configuration, shown as a GridTypeCard with top padding and an index-based
 * test tag. The card's click handler is a GridSettingTypeSelectAction built from state and the
 * pair, kept in the composer's remembered slot and rebuilt only when one of those three instances
 * changes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.grid.settings.GridSettingTypeSelectAction
import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

class GridSettingTypeSettingsDataContentItems3(
    val items: List<*>,
    val state: GridSettingTypeSettingsActions
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        var dirty: Int
        // Bits in mask 6 carry the caller's knowledge of lazyItemScope; when none is given the
        // composer is asked, adding 4 if it changed or 2 if not.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        // Likewise for index in mask 48: with changedFlags 0 and a new index, 32 is added; with
        // the same index, 16.
        if ((changedFlags and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Recompose unless scope and index are unchanged and the composer may skip
        if ((dirty and 147) != 146 || !composer.skipping) {
            // The casts throw ClassCastException if an entry is not a Pair of exactly these two
            // types.
            val pair = items[index] as Pair<*, *>
            composer.startReplaceableGroup(1698630183)
            val componentId = pair.first as ActivePowerFallbackRequestType.ComponentId
            val gridSettingTypeConfiguration = pair.second as GridSettingTypeConfiguration
            composer.consume(AppTheme.LocalDimensions)
            val testTag = Modifier
                .padding(top = Dimensions.defaultSpacing(composer))
                .testTag("grid_setting_type_settings.device_config_item_" + index)
            composer.startReplaceableGroup(-2023407225)
            val changed = composer.changedInstance(state) or composer.changedInstance(componentId) or
                composer.changedInstance(gridSettingTypeConfiguration)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks a slot never written, so the first composition always builds
            // the action.
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = GridSettingTypeSelectAction(state, componentId, gridSettingTypeConfiguration)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            GridTypeCard(gridSettingTypeConfiguration, rememberedValue as () -> Unit, testTag, composer, 0)
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}

/*
 * Renders one lazy-list row for the item at a given index, drawing its phase configuration through
 * TreeViewContent. The composer's changed flags decide whether the row can be skipped; otherwise
 * the item is unpacked as a component-id and config pair. A padded, index-tagged modifier is
 * built, and a phase-selection callback is remembered per callbacks and component-id instance.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import androidx.compose.foundation.layout.i
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.alridor.UpdatePhaseAssignmentLambda
import app.callback.UiDeviceGridSettingPhaseConfig
import androidx.compose.foundation.lazy.LazyItemScope as b_2
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

class IndexedItemContent(
    val items: List<*>,
    val callbacks: GridSettingPhaseActionHandler,
) : Function4<b_2, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: b_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Only asks the composer about itemScope when the caller left its two change bits unset.
        if (dirty and 6 == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        if (dirty and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Example: changed 128 with both arguments unchanged gives 128|2|16 = 146, so the row is
        // skipped when composing allows it. With changed 0 the result is 18, which never matches
        // 146, so the row recomposes.
        if (dirty and 147 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws if the index is out of range or the element is not such a Pair.
            val rawItem = items.get(index) as Pair<ActivePowerFallbackRequestType.ComponentId, UiDeviceGridSettingPhaseConfig>
            val componentIds = rawItem.first
            val config = rawItem.second
            composer.startReplaceGroup(1489299385)
            val companion = Modifier
            // Reading the local only ensures the theme dimensions are provided.
            composer.consume(AppTheme.dimensionsLocal) as Dimensions
            val zero = 0
            val padding = i(
                companion,
                zero.toFloat(),
                Dimensions.getCornerRadius(composer),
                zero.toFloat(),
                zero.toFloat(),
                13,
            )
            // Index 3, for example, yields the tag
            // "grid_setting_phase_settings.device_config_item_3".
            val testTagStr = StringBuilder("grid_setting_phase_settings.device_config_item_")
            testTagStr.append(index)
            val testTag = padding.testTag(testTagStr.toString())
            composer.startReplaceGroup(-1614518114)
            val changedCallbacks = composer.changedInstance(callbacks)
            val changedKey = composer.changedInstance(componentIds)
            var value = composer.rememberedValue()
            val empty = Composer.Empty
            // A new UpdatePhaseAssignmentLambda is built only when either captured instance
            // changed or nothing was remembered yet; otherwise the same instance is reused across
            // recompositions.
            if (changedCallbacks or changedKey || value === empty) {
                value = UpdatePhaseAssignmentLambda(callbacks, componentIds)
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val onPhaseSelected = value as (Any?) -> Unit
            composer.endReplaceGroup()
            TreeViewContent(
                phaseConfig = config,
                onPhaseSelected = onPhaseSelected,
                modifier = testTag,
                composer = composer,
                index = zero,
            )
            composer.endReplaceGroup()
        }
    }
}

/*
 * Draws one row of a lazy list of reactive power modes. It reads the mode at the given index and
 * emits a column node whose test tag holds that index. Inside the column it shows the mode's item
 * row, with its title, a selected flag and a remembered click handler, followed by a divider
 * surface. The change bits passed by the caller, and those worked out here, let the whole row be
 * skipped when scope and index are unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.common.components

import androidx.compose.ui.Alignment as c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode

import app.compose.ColoredSurfaceKt

import androidx.compose.ui.materializeModifier
import kotlin.jvm.internal.Lambda

import labels.ReactivePowerModeTitle

import listitem.ReactivePowerModeItem

import selection.ModeSelectClick

import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

// Renders one selectable mode with its divider.
class ReactivePowerSelectionSheetContentItemsIndexedDefault3(
    @JvmField val options: ArrayList<*>,
    count: Int,
    selectedMode: EnrichedReactivePowerMode?,
    @JvmField val onSelect: (EnrichedReactivePowerMode) -> Unit
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kept as Any? and cast back when rendering; only its prop is used, for comparison.
     */
    @JvmField
    val selectedMode: Any? = selectedMode

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as androidx.compose.runtime.Composer
        val changed = (p4 as Number).toInt()
        var dirty = changed
        // When the caller gives no change bits for the scope, the composer is asked: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same for the index, in bits 16 and 32.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed: skip the group.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            // Skipping requires dirty masked by 0x93 to equal 146: scope unchanged (2), index
            // unchanged (16), bit 128 set and bit 1 clear.
            composer.skipToGroupEnd()
        } else {
            // The index must lie within options, and the entry must be an
            // EnrichedReactivePowerMode, or this throws.
            val mode = options[index] as EnrichedReactivePowerMode
            // Must be closed by the endReplaceGroup at the end of this branch.
            composer.startReplaceGroup(124705584)
            val modifier = androidx.compose.ui.Modifier
            val columnModifier = modifier.testTag(
                "reactive_power_settings.select_reactive_power_mode_element_$index")
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(columnModifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            // A new node is created on first insertion; on recomposition the existing node is
            // reused, and endNode below must close it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The slot holds the last key hash, so the node is updated only on insertion or when
            // the hash changes.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val itemModifier = modifier.testTag(
                "reactive_power_settings.select_reactive_power_mode_element_${index}_item")
            val title = ReactivePowerModeTitle.text(mode, composer)
            // With no selected mode, this is true only if mode.prop is null.
            val selected = mode.prop == (selectedMode as EnrichedReactivePowerMode?)?.prop
            composer.startReplaceGroup(-1576799004)
            val onSelect = this.onSelect
            // A non-short-circuit or makes both checks run, so the composer records both current
            // values.
            val invalid = composer.changed(onSelect) or composer.changedInstance(mode)
            var onClick = composer.rememberedValue()
            // A new handler is built only when onSelect or the mode changed or nothing is stored
            // yet; otherwise the stored one is reused.
            if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = ModeSelectClick(onSelect, mode)
                composer.updateRememberedValue(onClick)
            }
            val onClickFunction = onClick as Function0<Unit>
            composer.endReplaceGroup()
            ReactivePowerModeItem.Item(title, onClickFunction, itemModifier, false, selected, null, null, composer, 0, 104)
            composer.consume(AppTheme.dimensionsLocal) as Dimensions
            // The divider is padded horizontally by the theme's corner radius and tagged with the
            // index.
            ColoredSurfaceKt.ColoredSurface(modifier.padding(horizontal = Dimensions.getCornerRadius(composer)).testTag(
                "reactive_power_settings.select_reactive_power_mode_element_${index}_divider"), 0.0f, 0L,
                composer, 0, 6)
            // endNode closes the node opened by startReusableNode, and endReplaceGroup then closes
            // the group opened before the column.
            composer.endNode()
            composer.endReplaceGroup()
        }
        return Unit
    }
}

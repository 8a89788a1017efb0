/*
 * Renders one row of the grid type selection sheet for the GridSettingType at items[index]: a
 * column node holding a SelectableListItem and a divider surface below it. The row is marked
 * selected when its gridSettingTypeId equals that of selected.selectedGridType. Tapping it runs a
 * GridTypeSelectAction wrapping onSelect and the item, remembered by the composer and rebuilt only
 * when onSelect or the item changes. The column node is created on first insertion and reused
 * afterwards, with measure policy, composition locals, key hash and modifier written through
 * Updater.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import gridsettingactions.GridTypeSelectAction
import grid.settings.model.GridSettingType
import listitem.SelectableListItem
import app.compose.ColoredSurface
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

class GridSettingTypeSettingsSheetItems3(
    val items: List<*>,
    val selected: SheetState.GridTypeSheet.Selected,
    val onSelect: (GridSettingType) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        var dirty: Int
        // Mask 6 holds the caller's knowledge of lazyItemScope and mask 48 that of index; missing
        // bits are filled by asking the composer, e.g. changedFlags 0 with an unchanged index adds
        // 16.
        if ((changedFlags and 6) == 0) {
            dirty = (if (composer.changed(lazyItemScope)) 4 else 2) or changedFlags
        } else {
            dirty = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Recompose unless scope and index are unchanged and the composer may skip
        if ((dirty and 147) != 146 || !composer.skipping) {
            val gridSettingType = items[index] as GridSettingType
            composer.startReplaceableGroup(168746193)
            // Ids are compared rather than objects, so a different instance with an equal id still
            // counts as selected.
            val isSelected = gridSettingType.gridSettingTypeId == selected.selectedGridType.gridSettingTypeId
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compoundKeyHash = composer.compoundKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, Modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new ComposeUiNode is created from factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied to the node only when inserting or when it differs from the
            // remembered one, avoiding a redundant write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash)
                composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Index-suffixed tags keep each row's list item and divider separately addressable in
            // tests.
            val itemModifier = Modifier.testTag(
                "grid_setting_grid_type_settings.select_grid_type_bottom_sheet_search_item_" + index
            )
            // A type without a name falls back to showing its gridSettingTypeId.
            var name = gridSettingType.name
            if (name == null) {
                name = gridSettingType.gridSettingTypeId
            }
            composer.startReplaceableGroup(155405713)
            // onSelect is compared with changed, the item by instance; a difference in either
            // rebuilds the action.
            val changed = composer.changed(onSelect) or composer.changedInstance(gridSettingType)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = GridTypeSelectAction(onSelect, gridSettingType)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            SelectableListItem(name, rememberedValue as () -> Unit, itemModifier, false, isSelected, null, null, composer, 0, 104)
            composer.consume(AppTheme.LocalDimensions)
            ColoredSurface(
                Modifier
                    .padding(horizontal = Dimensions.defaultSpacing(composer))
                    .testTag("grid_setting_grid_type_settings.select_grid_type_bottom_sheet_item_divider_" + index),
                0.0f, 0L, composer, 0, 6
            )
            // Closes the column opened by startReusableNode, so the list item and divider end up
            // as its children.
            composer.endNode()
            composer.endReplaceableGroup()
            return
        }
        composer.skipToGroupEnd()
    }
}

/*
 * Renders one row of a lazy list of modes in a bottom sheet. invoke passes the item scope, index,
 * composer and change flags to itemContent, together with the list, sheet state and callbacks
 * captured at construction. itemContent works with the Composer directly. It merges change bits
 * for scope and index and skips when nothing changed. Otherwise it emits a column layout node that
 * holds the mode row and a padded surface beneath it. The row shows the mode's name, is marked
 * selected when its mode matches the sheet's selected mode, and uses a remembered click action
 * bound to the callbacks and the item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import components.ActivePowerMethodContent
import composenode.ComposeNodeHelper
import de.telnevio.domain.device_installation_universe.entity.gms.activepower.fallback.EnrichedGarvaVoMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.fallback.SetFallbackModeAction
import lazylist.ItemScope
import resources.StringResources
import androidx.compose.runtime.invalidApplier
import app.compose.ColoredSurface
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import androidx.compose.ui.materializeModifier

class ActivePowerSettingsItemsLambda3(
    val items: ArrayList<Any?>,
    val sheetState: SheetState.Open,
    val callbacks: GarvaVoSheetCallbacks,
) : (ItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: ItemScope, p2: Int, p3: Composer, p4: Int) {
        itemContent(p1, p2, p3, p4, items, sheetState, callbacks)
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_IS_CHECK")
        @JvmStatic
        fun itemContent(
            scope: ItemScope,
            index: Int,
            composer: Composer,
            changed: Int,
            items: ArrayList<Any?>,
            sheetState: SheetState.Open,
            callbacks: GarvaVoSheetCallbacks,
        ) {
            // tmp1 gathers change bits, three per parameter: scope sits at bits 1 to 3 (mask 6
            // tests them) and index at bits 4 to 6 (mask 48).
            var tmp1 = changed
            if (0 == (changed and 6)) {
                tmp1 =
                    changed or
                        // Asked only when the caller left the scope bits at zero: 4 means changed
                        // and 2 means unchanged.
                        if (composer.changed(scope)) 4 else 2
            }
            if (0 == (changed and 48)) {
                // Same for index: 32 means changed and 16 means unchanged, merged into tmp1.
                tmp1 =
                    composer.changed(index)
                        .let {
                            if (it) 32 else 16
                        }
                        .let { it or tmp1 }
            }
            // Skips only if bit 0 is clear, bits 1, 4 and 7 are set and the composer is skipping.
            // For example, changed = 128 with scope and index unchanged gives tmp1 = 146, and 146
            // and 147 = 146, so the body is skipped. With changed = 0, tmp1 = 18 and the body
            // runs.
            if ((tmp1 and 147) != 146 || !composer.skipping) {
                // Every element of items must be an EnrichedGarvaVoMode, otherwise
                // this cast throws.
                val item: EnrichedGarvaVoMode = items[index] as EnrichedGarvaVoMode
                // Group opened with a fixed key; it is closed by the last endReplaceGroup in this
                // branch.
                composer.startReplaceGroup(1590578424)
                val tmp0BoxScoped = Modifier
                val tmp0BoxAlignment =
                    AlignmentHolder.Defaults.start
                val tmp0BoxMeasurePolicy =
                    androidx.compose.foundation.layout.columnMeasurePolicy(
                        androidx.compose.foundation.layout.Arrangement.Top,
                        tmp0BoxAlignment,
                        composer,
                        0
                    )
                // The key hash and locals are read before the node starts so that the node can
                // store them through the setters below.
                val compositeKeyHash = composer.compoundKeyHash
                val tmp0CompositionLocalMap = composer.currentCompositionLocalMap
                val tmp1NodeModifier =
                    composer.materializeModifier(tmp0BoxScoped)
                val tmp2Factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // A missing applier is reported through invalidApplier before any node is emitted.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused, and each Updater.set writes only values that changed.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(tmp2Factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(
                    tmp0BoxMeasurePolicy,
                    androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy,
                )
                Updater<ComposeUiNode>(composer).set(
                    tmp0CompositionLocalMap,
                    androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals,
                )
                // The key hash is written only when inserting or when it differs from the
                // remembered one.
                if (composer.inserting ||
                    composer.rememberedValue() != compositeKeyHash
                ) {
                    ComposeNodeHelper.updateCompositeKeyHash(
                        compositeKeyHash,
                        composer,
                        compositeKeyHash,
                        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash,
                    )
                }
                Updater<ComposeUiNode>(composer).set(
                    tmp1NodeModifier,
                    androidx.compose.ui.node.ComposeUiNode.SetModifier,
                )
                // The tag includes the index, so index 2 gives
                // "active_power_fallback_settings.bottom_sheet_item_2".
                val itemModifier =
                    tmp0BoxScoped.testTag(
                        "active_power_fallback_settings.bottom_sheet_item_$index",
                    )
                composer.startReplaceGroup(-146715742)
                // Uses the mode's name and falls back to a string resource when the name is null.
                // This lookup sits in its own replace group.
                val title =
                    item
                        .takeIf { it -> it != null }
                        ?.name
                        ?: StringResources.getString(
                            2132017861,
                            composer,
                        )
                composer.endReplaceGroup()
                // Throws ClassCastException unless the open sheet is ModeSelection. When
                // selectedMode is null, isSelected compares item.mode with null.
                val selectedMode = (sheetState as SheetState.Open.ModeSelection).selectedMode
                val isSelected = item.mode == selectedMode?.mode
                composer.startReplaceGroup(-460140512)
                // The click action is rebuilt when the callbacks or the item is a different
                // instance, or when nothing has been remembered yet (Composer.Empty).
                val changedInstances = composer.changedInstance(callbacks) or composer.changedInstance(item)
                var onClick = composer.rememberedValue()
                // Reuse the remembered click action unless its inputs changed
                if (changedInstances || onClick == Composer.Empty) {
                    onClick = SetFallbackModeAction(callbacks, item)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as () -> Unit
                composer.endReplaceGroup()
                // The row receives the title, the click action, the tagged modifier and the
                // selection flag; the other arguments are fixed values.
                ActivePowerMethodContent.show(
                    title,
                    onClickAction,
                    itemModifier,
                    false,
                    isSelected,
                    null,
                    null,
                    composer,
                    0,
                    104,
                )
                composer.consume(AppTheme.localDimensions) as Dimensions
                // Surface drawn below the row inside the column, inset on both sides by the
                // theme's horizontal padding.
                ColoredSurface.draw(
                    tmp0BoxScoped.padding(horizontal = Dimensions.horizontalPadding(composer)),
                    0.0f,
                    0L,
                    composer,
                    0,
                    6,
                )
                // Closes the layout node first, then the group opened at the start of this branch,
                // matching the order in which they were opened.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // When skipping, the earlier output for this row is kept unchanged.
                composer.skipToGroupEnd()
            }
        }
    }
}

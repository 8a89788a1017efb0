/*
 * Draws one row of a lazy country list through a Compose composer. It casts the untyped arguments,
 * uses change flags to decide whether to skip, then builds a column node that holds a selectable
 * country item and a divider. The row is selected when the country id matches the selected country
 * of the sheet's CountrySearch state. Its click action is a remembered PrisaTixRuleSaveLambda
 * built from the event handler and that country. Groups and the node are closed in the reverse of
 * the order they were opened.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import composehelper.ComposeNodeHelper
import country.Country
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import divider.DividerKt
import app.norvatro.PrisaTixRuleSaveLambda
import listitem.SelectableListItemKt
import app.ui.theme.Dimensions
import app.ui.theme.AppTheme as ThemeLocals

class ItemsDefaultContentLambda4(
    val items: List<Country>,
    val sheetState: SheetState.SheetStateContent,
    val eventHandler: PrisaTixRuleSettingsEventHandler
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When the caller passed no flags for scope, the composer is asked instead: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Index uses the next slot the same way, with 32 for changed and 16 for unchanged. For
        // example, changed 0 with both unchanged gives dirty 2, then 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The row is skipped only when the masked bits equal 146, which also needs bit 128 from
        // changed. Dirty 18 masks to 18, so the row is rebuilt.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index must lie within items, or the lookup throws.
            val country = items[index]
            composer.startReplaceGroup(459416165)
            val modifier = Modifier
            // layout node that stacks the list item and its divider
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0
            )
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the layout node, and later passes reuse the existing
            // one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when the node is inserted or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val itemModifier = modifier.testTag("grid_connection_rule_settings.search_item_" + country.id)
            val title = PrisaTixRuleSettingsKt.countryTitle(country, composer)
            // sheetState must be CountrySearch here, since any other subtype makes this cast
            // throw.
            val isSelected = country.id == (sheetState as SheetState.SheetStateContent.CountrySearch).selectedCountry.id
            composer.startReplaceGroup(51798747)
            val handler = eventHandler
            // The click action is rebuilt when the handler instance or the country changes, or
            // when nothing has been remembered yet.
            val invalid = composer.changedInstance(handler) or composer.changed(country)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == Composer.Empty) {
                onClick = PrisaTixRuleSaveLambda(handler, country)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = onClick as () -> Unit
            composer.endReplaceGroup()
            SelectableListItemKt.SelectableListItem(title, clickAction, itemModifier, false, isSelected, null, null, composer, 0, 104)
            composer.consume(ThemeLocals.LocalDimensions)
            DividerKt.Divider(modifier.padding(horizontal = Dimensions.horizontalPadding(composer)), 0.0f, 0L, composer, 0, 6)
            // The node is closed first, then the outer group, in the reverse of the order they
            // were opened.
            composer.endNode()
            composer.endReplaceGroup()
        }
        return Unit
    }
}

/*
 * Composable content for each load state inside the preparation screen's AnimatedContent.
 * ErrorState and NoInternetErrorState show a vertical indicator with a matching title, aligned
 * inside containerScope. LoadingState emits a column layout node that holds LoadingContent.
 * EmptyState shows nothing, and any other state throws. Each branch opens its own replace group
 * with a distinct key, so switching states replaces that branch's slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package registration.preparation.ui

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import animation.AnimatedContentContext
import de.telnevio.installer.R
import app.donut.ErrorThrower
import installer.ui.LoadingContent
import installer.ui.VerticalIndicator
import app.loadstate.LoadState
import resources.StringResources
import androidx.compose.runtime.invalidApplier
import uicore.ComposeNodeHelper
import uicore.ScreenContainerScope

class PreparationStateContent(
    val containerScope: ScreenContainerScope,
) : Function4<AnimatedContentContext, LoadState, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentContext, state: LoadState, composer: Composer, intValue: Int) {
        // States are compared with ==, so each branch matches one specific state value.
        val isError = state == LoadState.ErrorState
        val indicatorAlignment = Alignments.Defaults.indicatorAlignment
        val modifier = Modifier
        val containerScope = this.containerScope

        if (isError) {
            composer.startReplaceGroup(772539656)
            val title = StringResources.stringResource(R.string.error_indicator_generic_error_title, composer)
            VerticalIndicator(
                0,
                composer,
                containerScope.align(modifier, indicatorAlignment),
                title
            )
            composer.endReplaceGroup()
        } else if (state == LoadState.NoInternetErrorState) {
            composer.startReplaceGroup(-1820764128)
            val title = StringResources.stringResource(R.string.error_indicator_no_internet_title, composer)
            VerticalIndicator(
                0,
                composer,
                containerScope.align(modifier, indicatorAlignment),
                title
            )
            composer.endReplaceGroup()
        } else if (state == LoadState.LoadingState) {
            composer.startReplaceGroup(772561005)
            // Emits a layout node that hosts the loading content
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                Alignments.Defaults.layoutAlignment,
                composer,
                0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMapY = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Emitting a node needs an applier; invalidApplier reports its absence, and the throw
            // ends the call before the slot table is touched.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // The first composition creates the node; later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocalMapY, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val function2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs, which
            // avoids updating the node when nothing changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, function2)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The loading content is composed as a child of the node opened above, before endNode
            // closes it.
            LoadingContent(6, composer)
            composer.endNode()
            composer.endReplaceGroup()
        } else {
            // Any state other than the four handled ones ends here with an error.
            if (state != LoadState.EmptyState) {
                throw ErrorThrower.noBranchMatched(772537542, composer)
            }
            // EmptyState still opens and closes its own keyed group, even though it emits nothing.
            composer.startReplaceGroup(772565610)
            composer.endReplaceGroup()
        }
    }
}

/*
 * Builds the cluster-type screen body as a Compose column: a full-size, vertically scrolling
 * layout node padded from theme dimensions, holding the info content followed by the body content.
 * It emits that node by hand through the composer, setting measure policy, composition locals, key
 * hash and modifier in turn, then emits the children, then closes the node. The whole invocation
 * is skipped when the change flags and the composer allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.clustertype

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.node.ComposeUiNode

import app.ui.container.ComposeNodeHelper
import app.ui.container.ScreenContainerScope
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeBodyContent
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeInfoContent
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.materializeModifier

class ScreenContentAction(
    val holder: ClusterTypeScreenCallbacks,
    val uiState: ClusterTypeUiState,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {

    override fun invoke(screenContainerScope: ScreenContainerScope, composer: Composer, changed: Int) {
        var realChanged = changed
        // Masked with 17, the value 16 means bit 0 is clear and bit 16 set; only then, and only if
        // the composer is skipping, is the group left unchanged.
        if (realChanged and 17 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The scroll state is remembered across recompositions and starts at offset 0.
        val vertical = androidx.compose.foundation.rememberScrollState(0, composer, 0, 1)
        val scrollModifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(vertical)
        val dimensionsLocal = AppTheme.dimensionsLocal
        val largeSpacing = (composer.consume(dimensionsLocal) as Dimensions).getLargeSpacing(composer)
        val cornerRadius = (composer.consume(dimensionsLocal) as Dimensions).getCornerRadius(composer)
        // With three arguments this is start, top and end padding: corner radius on both sides,
        // large spacing on top, and the default zero at the bottom.
        val modifier =
            scrollModifier.padding(
                cornerRadius,
                largeSpacing,
                (composer.consume(dimensionsLocal) as Dimensions).getCornerRadius(composer),
            )
        // Children are stacked top to bottom and aligned to the start edge.
        val columnMeasurePolicy =
            androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0
            )
        // The key hash and locals map are read before the node opens, so they describe this
        // composition position.
        val localCompositionKeyHash = composer.compoundKeyHash
        val localCompositionLocalMap = composer.currentCompositionLocalMap
        val composedElement = composer.materializeModifier(modifier)
        val constructorFunc = androidx.compose.ui.node.ComposeUiNode.Constructor
        if (composer.applier == null) {
            // Always throws: there is no applier to attach the node to
            androidx.compose.runtime.invalidApplier()
        }
        // On first composition a new layout node is created; on later passes the existing node is
        // reused, so the setters below must run on both paths.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructorFunc)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(
            columnMeasurePolicy,
            androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy,
        )
        Updater<ComposeUiNode>(composer).set(
            localCompositionLocalMap,
            androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals,
        )
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is reapplied when the node is new or when the remembered hash differs from
        // the current one.
        if (composer.inserting || composer.rememberedValue() != localCompositionKeyHash) {
            ComposeNodeHelper.applyCompositeKeyHash(
                localCompositionKeyHash,
                composer,
                localCompositionKeyHash,
                setCompositeKeyHash,
            )
        }
        Updater<ComposeUiNode>(composer).set(
            composedElement,
            androidx.compose.ui.node.ComposeUiNode.SetModifier,
        )
        // Children must be emitted before endNode so that they attach to this column node rather
        // than to its parent.
        ClusterTypeInfoContent(0, composer)
        ClusterTypeBodyContent(uiState, holder, composer, 0)
        composer.endNode()
    }
}

/*
 * Composes the debug connection assistance screen inside a BoxScope as a full-size, vertically
 * scrolling column padded by the theme's content padding. invoke emits the layout node by hand
 * through the Composer. It resolves a top-start column measure policy, then creates or reuses the
 * node. Before any child, it sets the node's measure policy, composition locals, compound key hash
 * and modifier, in that order. The child depends on state.contentState: a loading indicator during
 * the initial load, or the assistance content wired to assistanceActions once content exists. Any
 * other state throws. endNode then closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.jalrozo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.node.ComposeUiNode
import debugconnection.ContentState
import debugconnection.DebugConnectionAssistanceUiState
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceContent
import designsystem.components.LoadingIndicator
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.materializeModifier

class DebugScreenContainer(
    private val state: DebugConnectionAssistanceUiState,
    private val assistanceActions: DebugConnectionAssistanceActions,
) : Function3<androidx.compose.foundation.layout.BoxScope, Composer, Int, Unit> {
    override fun invoke(
        screenContainer: androidx.compose.foundation.layout.BoxScope,
        composer: Composer,
        innerPadding: Int,
    ) {
        // The third parameter is tested as a flag word: the body runs unless its 17 bits equal 16
        // while the composer is skipping.
        if (innerPadding and 17 != 16 || !composer.skipping) {
            val fillMaxSize = androidx.compose.ui.Modifier.fillMaxSize()
            // rememberScrollState keeps the scroll position across recompositions of this column.
            val scrollModifier = fillMaxSize.verticalScroll(
                androidx.compose.foundation.rememberScrollState()
            )
            val paddedModifier = scrollModifier.padding(
                (composer.consume(LocalDimensions) as Dimensions).contentPadding(composer)
            )
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0
            )
            // The key hash and local map are captured here and written onto the node below.
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(paddedModifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Emitting a node needs an applier; invalidApplier is called when none is attached.
            if (composer.applier == null) {
                androidx.compose.runtime.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node comes from ComposeUiNode.Constructor; on recomposition
            // the node already in the slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            // The hash is kept in the slot table, so it is written to the node only when inserting
            // or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                composer.updateRememberedValue(compoundKeyHash); composer.apply(compoundKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // Each branch opens its own replace group with a distinct key, so switching from
            // loading to content replaces the child instead of updating it.
            when (val contentState = state.contentState) {
                ContentState.InitLoading -> {
                    composer.startReplaceGroup(-373952714)
                    LoadingIndicator(6, composer)
                    composer.endReplaceGroup()
                }
                is ContentState.Content -> {
                    composer.startReplaceGroup(1292456571)
                    // The content receives the bare fillMaxSize modifier, not the scrolled and
                    // padded one used by the column.
                    DebugConnectionAssistanceContent(
                        contentState,
                        assistanceActions,
                        fillMaxSize,
                        composer,
                        384
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-373955477)
                    composer.endReplaceGroup()
                    // Any other content state opens and closes an empty group and then throws, so
                    // only the two handled states render.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the node opened by startReusableNode, with the child emitted above as its
            // content.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

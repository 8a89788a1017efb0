/*
 * Holds two composable lambdas as singletons. headerItem emits one column node for a lazy list
 * item, spaced by the theme's large padding, with the main header, the image and the confirmation
 * header as its children. badge shows the badge. Each checks its changed flags first and skips its
 * body when the composer reports nothing to redo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.braratec

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.Dimensions
import app.ui.theme.LocalDimensions
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentConfirmationHeader
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentImage
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec.ContentMainHeader
import installer.ui.ShowBadge

object BraraTecLambdas {
    val headerItem = ComposableLambdaImpl(
        170247342,
        false,
        { _: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy((composer.consume(LocalDimensions) as Dimensions).getLargePadding(composer))
                // Column node holding the header, the image and the confirmation header
                val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(spacing, androidx.compose.ui.Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materializeModifier(Modifier)
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                // A composer without an applier cannot build nodes, so composition is aborted
                // before any node is started.
                if (composer.applier == null) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // startReusableNode must come before the node is created or reused and is matched
                // by endNode below. Everything emitted between them becomes a child of this
                // column.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered in a slot, so it is written to the node only on first
                // insert or when it differs from the stored value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(modifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                ContentMainHeader(null, composer, 0)
                ContentImage(null, composer, 0)
                ContentConfirmationHeader(null, composer, 0)
                composer.endNode()
            }
        },
    )
    val badge = ComposableLambdaImpl(
        -108844823,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ShowBadge(null, composer, 0)
            }
        },
    )
}

/*
 * Composable lambda that emits the selftest screen as a vertically scrollable column node. It
 * builds the column by hand: it reads the key hash and composition locals, creates or reuses a
 * ComposeUiNode, sets the measure policy, locals, key hash and modifier, emits the children, and
 * then ends the node. The children appear in a fixed order: a hint, a device connection header,
 * the selftest content driven by selftestHandler, a spacer, and a timestamp. screenState supplies
 * both the header data and the uiState shared by the content and the timestamp.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package selftest.ui

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import de.telnevio.installer.features.device_installation_universe.screen.selftest.ContentHint
import de.telnevio.installer.features.device_installation_universe.screen.selftest.ContentTimestamp
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestContent
import de.telnevio.installer.features.device_installation_universe.screen.selftest.SelftestHandler
import deviceheader.DeviceConnectionHeader
import layout.BoxWithModifier
import layout.ComposeNodeHelper
import layout.ScreenContainerScope
import androidx.compose.runtime.invalidApplier
import selftest.state.SelftestScreenUiState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.cache
import androidx.compose.ui.materializeModifier

class ScreenContainerContent( val screenState: SelftestScreenUiState,
                              val selftestHandler :  SelftestHandler,
) : (ScreenContainerScope, Composer, Int) -> Unit {

    override fun invoke(
        screenContainerScope: ScreenContainerScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val emptyModifier = Modifier
        // composer.cache(false) keeps one ScrollState across recompositions, starting at position
        // 0, so the scroll position survives updates.
        val modifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(composer.cache(false) { ScrollState(0) })
        val dimensions = AppTheme.LocalDimensions
        // The values are passed as start, top, end and bottom padding, so both sides use
        // contentPadding while top and bottom use their own theme values.
        val paddingModifier = modifier.padding(
            (composer.consume(dimensions) as Dimensions).contentPadding(composer),
            (composer.consume(dimensions) as Dimensions).topPadding(composer),
            (composer.consume(dimensions) as Dimensions).contentPadding(composer),
            (composer.consume(dimensions) as Dimensions).bottomPadding(composer)
        )
        // Children are stacked from the top and aligned to the start edge.
        val column = androidx.compose.foundation.layout.columnMeasurePolicy(
            androidx.compose.foundation.layout.Arrangement.Top,
            AlignmentHolder.Alignment.start,
            composer,
            0
        )
        // The key hash, the locals and the materialized modifier are read before the node starts,
        // because the updaters below write them into that node.
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier2 = composer.materializeModifier(paddingModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor

        // A null applier is treated as fatal before any node is started.
        if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(column, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

        val f = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when inserting or when the remembered value differs from the
        // current hash, which avoids redundant writes.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, f)
        }
        Updater<ComposeUiNode>(composer).set(modifier2, androidx.compose.ui.node.ComposeUiNode.SetModifier)

        // The same full-width modifier is reused for the hint and the timestamp.
        val headerTextModifier = androidx.compose.ui.Modifier.fillMaxWidth()
        ContentHint(headerTextModifier, composer, 6)

        val connectionHeader = screenState.connectionHeader
        val title = connectionHeader.title
        val connectionStatus = connectionHeader.connectionStatus
        // The connection header has no extra modifier passed here, and its trailing argument 16 is
        // passed as given.
        DeviceConnectionHeader(
            title,
            connectionHeader.icon,
            connectionHeader.subtitle,
            connectionStatus,
            null,
            composer,
            0,
            16
        )

        val uiState = screenState.uiState
        // Shows the uiState content and forwards user actions to selftestHandler.
        SelftestContent(
            uiState,
            selftestHandler,
            composer,
            0
        )

        // The spacer is one contentPadding tall and separates the content from the timestamp.
        BoxWithModifier(
            composer,
            emptyModifier.height((composer.consume(dimensions) as Dimensions).contentPadding(composer))
        )

        ContentTimestamp(uiState, headerTextModifier, composer, 48)
        // Closes the node opened by startReusableNode, so every child emitted above belongs to
        // this column.
        composer.endNode()
    }
}

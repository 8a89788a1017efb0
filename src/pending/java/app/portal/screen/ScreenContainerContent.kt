/*
 * Composable body for the system name and location screen. Inside a full-size, vertically
 * scrolling, padded column it emits the header followed by the content for the current content
 * state, passing the screen callbacks and the keyboard controller. The column node is built
 * directly through the Composer: its measure policy, composition locals, composite key hash and
 * modifier are set between startReusableNode and endNode. The whole body is skipped when the
 * caller marks it unchanged and the composer allows skipping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.portal.screen

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import containers.ComposeNodeHelper
import containers.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.Header
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorContent
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemnamelocation.EldeTorSystemNameLocationCallbacks
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import androidx.compose.runtime.invalidApplier
import valletix.EldeTorSystemNameLocationUiState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.materializeModifier

class ScreenContainerContent(

    val keyboard: BottomSheetController,
    val state: EldeTorSystemNameLocationUiState,
    val screen: EldeTorSystemNameLocationCallbacks
) : (ScreenContainerScope, Composer, Int) -> Unit {


   override  fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        val dirty = changed
        // Skipping is possible only when bit 16 is set and bit 0 is clear. For example, changed 16
        // with skipping on jumps to the group end, while changed 17 or 0 always emits the column
        // again.
        if ((dirty and 17) != 16 || !composer.skipping) {
            // Root layout modifiers
            var modifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(
                androidx.compose.foundation.rememberScrollState()
            )

            val dimens = AppTheme.dimensionsLocal

            composer.consume(dimens) as Dimensions
            // Both horizontal paddings use the theme corner radius. Top padding uses the large
            // spacing and bottom padding uses the huge spacing, each read through the composer.
            val paddingStart = Dimensions.getCornerRadius(composer)
            composer.consume(dimens) as Dimensions
            val paddingEnd   = Dimensions.getCornerRadius(composer)
            composer.consume(dimens) as Dimensions
            val paddingTop   = Dimensions.getLargeSpacing(composer)
            composer.consume(dimens) as Dimensions
            val paddingBottom= Dimensions.getHugeSpacing(composer)

            // The arguments are positional in the order start, top, end, bottom, so the two middle
            // values are deliberately swapped relative to the variable order above.
            modifier = modifier.padding(
                paddingStart,
                paddingTop,
                paddingEnd,
                paddingBottom
            )

            /* -------- Column layout -------- */
            val columnMeasure = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                AlignmentHolder.Alignment.horizontal,
                composer,
                0
            )

            val density = composer.compoundKeyHash
            val layoutDirection = composer.currentCompositionLocalMap
            val finalModifier = composer.materializeModifier(modifier)

            val applier = composer.applier
            // No node can be emitted without an applier, so composition stops here with an
            // exception.
            if (applier == null) {
                invalidApplier()
                throw NullPointerException()
            }

            // This must be matched by the endNode after the children. A new node is created only
            // while inserting; otherwise the existing node is reused.
            composer.startReusableNode()              // begin node
            if (composer.inserting) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }

            Updater<ComposeUiNode>(composer).set(columnMeasure, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(layoutDirection, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written only on first insertion or when it differs from the value
            // remembered for this node.
            if (composer.inserting || composer.rememberedValue() != density) {
                ComposeNodeHelper.updateCompositeKeyHash(density, composer, density, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(finalModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            /* ---- Column body ---- */
            Header(0, composer)
            EldeTorContent(
                state.contentState,
                screen,
                keyboard,
                composer,
                0
            )

            /* ---- end of Column ---- */
            composer.endNode()              // Column()
        } else {
            // Skipping leaves the column and its children as they were last emitted.
            composer.skipToGroupEnd()
        }
    }

}

package app.jalrozo

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import debugconnection.ContentState
import debugconnection.DebugConnectionAssistanceUiState
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceContent
import designsystem.components.LoadingIndicator
import app.ui.theme.Dimensions
import designsystem.theme.LocalDimensions

class DebugScreenContainer(
    private val state: DebugConnectionAssistanceUiState,
    private val assistanceActions: DebugConnectionAssistanceActions,
) : Function3<h0.c_2, Composer, Int, Unit> {
    override fun invoke(
        screenContainer: h0.c_2,
        composer: Composer,
        innerPadding: Int,
    ) {
        // Skips recomposition only when the parameter flags say unchanged and the composer allows
        // skipping.
        if (innerPadding and 17 != 16 || !composer.skipping) {
            val fillMaxSize = androidx.compose.foundation.layout.i_2.c
            // Scrolling is applied before padding, so the padding is inside the scrollable area.
            val scrollModifier = androidx.compose.foundation.i_2.b(
                fillMaxSize,
                androidx.compose.foundation.i_2.a(composer)
            )
            val paddedModifier = PaddingKt.e(
                scrollModifier,
                (composer.consume(LocalDimensions) as Dimensions).contentPadding(composer)
            )
            val measurePolicy = androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.a_2.c,
                I0.c_2.a_2.m,
                composer,
                0
            )
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.c(composer, paddedModifier)
            val factory = ComposeUiNode.Companion.b
            // Emitting a node requires an applier to be present.
            if (composer.applier == null) {
                x0.d_2.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
            Updater.b(composer, localMap, ComposeUiNode.Companion.d)
            val setCompositeKeyHash = ComposeUiNode.Companion.f
            // The key hash is updated only on insert or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                h0.C_2.a(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c)
            // Each branch has its own replace group key, so switching between loading and content
            // swaps the slot groups.
            when (val contentState = state.contentState) {
                ContentState.InitLoading -> {
                    composer.startReplaceGroup(-373952714)
                    LoadingIndicator(6, composer)
                    composer.endReplaceGroup()
                }
                is ContentState.Content -> {
                    composer.startReplaceGroup(1292456571)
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
                    // The group is opened and closed before throwing so the slot table stays
                    // balanced for any unexpected state.
                    composer.startReplaceGroup(-373955477)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Must match startReusableNode; it is skipped only in the skip branch, where no node
            // is opened.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

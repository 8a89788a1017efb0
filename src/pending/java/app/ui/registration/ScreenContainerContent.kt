/*
 * Composes the system owner details body as one full-size, vertically scrolling column node padded
 * with theme dimensions. It holds Intro and, when the UI state has content, DataContent. invoke
 * works the Composer directly: it remembers a ScrollState and builds a column measure policy. It
 * then creates or reuses a ComposeUiNode and sets its measure policy, composition locals, key hash
 * and modifier before composing the children. Finally it closes the node. The navigation, state
 * and DetailsActions given to the constructor are read only for DataContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.registration

import alignment.AlignmentHolder
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import container.ComposeNodeHelper
import container.ScreenContainerScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.DetailsActions
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details.EldeTorSystemOwnerDetailsScreenKt
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import alvinor.OwnerDetailsUiState
import androidx.compose.runtime.invalidApplier
import java.lang.NullPointerException
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll

/**
 * Screen container content of the system owner details: a padded layout node with the intro,
 * followed by the data content once it is available.
 */
internal class ScreenContainerContent(
    private val navigation: BottomSheetController,
    private val state: OwnerDetailsUiState,
    private val viewModelHolder: DetailsActions,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {
    override fun invoke(scope: ScreenContainerScope, composer: Composer, changed: Int) {
        // When the changed flags masked with 0x11 equal 0x10 and the composer allows skipping, the
        // previous output is kept and nothing below runs.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The ScrollState is created only on first composition, when the slot holds
            // Composer.Empty, and then stored, so the scroll position survives recompositions.
            val scrollState = composer.rememberedValue().let { remembered ->
                if (remembered === Composer.Empty) {
                    androidx.compose.foundation.ScrollState(0).also { composer.updateRememberedValue(it) }
                } else {
                    remembered as androidx.compose.foundation.ScrollState
                }
            }
            val modifier = androidx.compose.ui.Modifier.fillMaxSize().verticalScroll(
                scrollState
            )
            val dimensionsLocal = AppTheme.dimensionsLocal
            // Both sides use the theme corner radius, the top uses large spacing and the bottom
            // uses huge spacing.
            val start = (composer.consume(dimensionsLocal) as Dimensions).getCornerRadius(composer)
            val top = (composer.consume(dimensionsLocal) as Dimensions).getLargeSpacing(composer)
            val end = (composer.consume(dimensionsLocal) as Dimensions).getCornerRadius(composer)
            val bottom = (composer.consume(dimensionsLocal) as Dimensions).getHugeSpacing(composer)
            val paddedModifier = modifier.padding(start, top, end, bottom)
            // Children stack from the top and are centered horizontally.
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(
                androidx.compose.foundation.layout.Arrangement.Top,
                AlignmentHolder.Alignment.CenterHorizontally,
                composer,
                0
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(paddedModifier)
            // A node can only be emitted with an applier present, so without one this fails with a
            // NullPointerException.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is created; on recomposition the existing node is reused
            // instead.
            if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            EldeTorSystemOwnerDetailsScreenKt.Intro(0, composer)
            // This group keeps slot positions consistent whether or not DataContent is emitted.
            composer.startReplaceableGroup(1_174_205_425)
            val contentState = state.contentState
            if (contentState != null) {
                EldeTorSystemOwnerDetailsScreenKt.DataContent(contentState, viewModelHolder, navigation, composer, 0)
            }
            composer.endReplaceableGroup()
            // Closes the node opened by startReusableNode, so Intro and DataContent become its
            // children.
            composer.endNode()
        }
    }
}

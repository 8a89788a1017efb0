package registration.preparation.ui

import alignment.Alignments
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import animation.AnimatedContentContext
import de.telnevio.installer.R
import app.donut.ErrorThrower
import installer.ui.LoadingContent
import installer.ui.VerticalIndicator
import app.loadstate.LoadState
import resources.StringResources
import runtime.slots.ComposerNode
import uicore.ComposeNodeHelper
import uicore.ScreenContainerScope

class PreparationStateContent(
    val containerScope: ScreenContainerScope,
) : Function4<AnimatedContentContext, LoadState, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentContext, state: LoadState, composer: Composer, intValue: Int) {
        // Each branch opens its own group key and closes it with A, which keeps the slot table
        // aligned across the branches.
        val isError = state == LoadState.ErrorState
        val indicatorAlignment = Alignments.Defaults.indicatorAlignment
        val modifier = Modifier
        val containerScope = this.containerScope

        if (isError) {
            composer.J(772539656)
            val title = StringResources.stringResource(R.string.error_indicator_generic_error_title, composer)
            VerticalIndicator(
                0,
                composer,
                containerScope.align(modifier, indicatorAlignment),
                title
            )
            composer.A()
        } else if (state == LoadState.NoInternetErrorState) {
            composer.J(-1820764128)
            val title = StringResources.stringResource(R.string.error_indicator_no_internet_title, composer)
            VerticalIndicator(
                0,
                composer,
                containerScope.align(modifier, indicatorAlignment),
                title
            )
            composer.A()
        } else if (state == LoadState.LoadingState) {
            // Loading builds a layout node by hand: the measure policy, locals and modifier are
            // written after the node is created or reused.
            composer.J(772561005)
            // Emits a layout node that hosts the loading content
            val measurePolicy = androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.a_2.c,
                Alignments.Defaults.layoutAlignment,
                composer,
                0
            )
            val compositeKeyHash = composer.C()
            val compositionLocalMapY = composer.y()
            val materializedModifier = ComposedModifierKt.c(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion.b
            // Without an applier, no node can be emitted.
            if (composer.s() == null) {
                ComposerNode.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.q()
            // While inserting, a new node is created; on recomposition the existing node is
            // reused.
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.z()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.e)
            Updater.b(composer, compositionLocalMapY, ComposeUiNode.Companion.d)
            val function2 = ComposeUiNode.Companion.f
            // The key hash is written on insert, or when the stored value differs from the current
            // one.
            if (composer.l() || composer.f() != compositeKeyHash) {
                ComposeNodeHelper.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, function2)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.c)
            LoadingContent(6, composer)
            // Ends the node before its group closes.
            composer.G()
            composer.A()
        } else {
            // The empty state shows nothing, and any state not handled here is treated as an
            // error.
            if (state != LoadState.EmptyState) {
                throw ErrorThrower.noBranchMatched(772537542, composer)
            }
            composer.J(772565610)
            composer.A()
        }
    }
}

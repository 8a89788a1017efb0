package app.clustertype

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode

import app.ui.container.ComposeNodeHelper
import app.ui.container.ScreenContainerScope
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeBodyContent
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeInfoContent
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks

class ScreenContentAction(
    val holder: ClusterTypeScreenCallbacks,
    val uiState: ClusterTypeUiState,
) : Function3<ScreenContainerScope, Composer, Int, Unit> {

    override fun invoke(screenContainerScope: ScreenContainerScope, composer: Composer, changed: Int) {
        var realChanged = changed
        // Skips recomposition when the parameter bits say nothing changed and the composer can
        // skip.
        if (realChanged and 17 == 16) {
            if (composer.r()) {
                composer.v()
                return
            }
        }
        val vertical = androidx.compose.foundation.i_2.a(composer)
        val scrollModifier = androidx.compose.foundation.i_2.b(androidx.compose.foundation.layout.i_2.c, vertical)
        val dimensionsLocal = AppTheme.dimensionsLocal
        val largeSpacing = (composer.w(dimensionsLocal) as Dimensions).getLargeSpacing(composer)
        val cornerRadius = (composer.w(dimensionsLocal) as Dimensions).getCornerRadius(composer)
        // Start and end padding use the corner radius, top uses the large spacing, and bottom
        // stays zero; the final 8 marks that bottom argument as defaulted.
        val modifier =
            PaddingKt.i(
                scrollModifier,
                cornerRadius,
                largeSpacing,
                (composer.w(dimensionsLocal) as Dimensions).getCornerRadius(composer),
                0.0f,
                8,
            )
        val columnMeasurePolicy =
            androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.a_2.c,
                I0.c_2.a_2.m,
                composer,
                0,
            )
        val localCompositionKeyHash = composer.C()
        val localCompositionLocalMap = composer.y()
        val composedElement = ComposedModifierKt.c(composer, modifier)
        val constructorFunc = ComposeUiNode.Companion.b
        if (composer.s() == null) {
            // Always throws: there is no applier to attach the node to
            x0.d_2.a()
        }
        // The node group must start before the node is created or reused, and must be closed by
        // the end call after the children.
        composer.q()
        // A new node is created only while inserting; otherwise the existing node is reused.
        if (composer.l()) {
            composer.t(constructorFunc)
        } else {
            composer.z()
        }
        Updater.b(
            composer,
            columnMeasurePolicy,
            ComposeUiNode.Companion.e,
        )
        Updater.b(
            composer,
            localCompositionLocalMap,
            ComposeUiNode.Companion.d,
        )
        val setCompositeKeyHash = ComposeUiNode.Companion.f
        // The key hash is written on insert or when it differs from the stored one, keeping saved
        // state tied to this position.
        if (composer.l() || composer.f() != localCompositionKeyHash) {
            ComposeNodeHelper.applyCompositeKeyHash(
                localCompositionKeyHash,
                composer,
                localCompositionKeyHash,
                setCompositeKeyHash,
            )
        }
        Updater.b(
            composer,
            composedElement,
            ComposeUiNode.Companion.c,
        )
        // Info content comes before the body, so it appears above it in the column.
        ClusterTypeInfoContent(0, composer)
        ClusterTypeBodyContent(uiState, holder, composer, 0)
        composer.G()
    }
}

/*
 * Holds reusable composable lambdas that draw nothing. Two take no parameters, one takes a
 * SheetState.SheetStateBase, and two run with a BoxScope receiver, so each fits a content slot of
 * that shape.
 */
package installer.ui

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Empty composable lambdas.
 */
object ComposableLambdas {
    val PlainLambda: @Composable () -> Unit = {}

    val SheetStateLambda: @Composable (SheetState.SheetStateBase) -> Unit = {}

    val ReceiverLambda: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {}

    val PlainLambdaAlt: @Composable () -> Unit = {}

    val ReceiverLambdaAlt: @Composable androidx.compose.foundation.layout.BoxScope.() -> Unit = {}
}

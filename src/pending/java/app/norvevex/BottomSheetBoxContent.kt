/*
 * Composable lambda that lays out a bottom sheet inside a BoxWithConstraints. It animates a scrim
 * in and out with the sheet's visibility, caps the sheet's height at the box's maximum height
 * minus an offset from offsetCalculator, and aligns the sheet bottom-centre. Size changes and
 * offsets go through callbacks remembered against sheetState, and anchored dragging uses
 * sheetState.draggableState; nested scrolling is added only while that state is not Hidden. The
 * header, the body and the finished modifier chain are then passed to SheetSurface, so the scrim,
 * the callbacks and the drag handling all read the same sheetState.
 */
package app.norvevex

import alignment.AlignmentHolder
import anim.AnimationSpecs
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import coroutines.CoroutineContext2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaBottomSheetDragCallback
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaSheetValue
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.OffsetCalculator
import shape.PaddingValues
import androidx.compose.ui.unit.Density
import units.SizeConstraints
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged

class BottomSheetBoxContent(
    val sheetState: SmaSheetState,
    val offsetCalculator: OffsetCalculator,
    val canDrag: Boolean,
    val sheetSize: Long,
    val sheetShape: PaddingValues,
    val sheetElevation: Float,
    val headerContent: ComposableLambdaImpl,
    val bodyContent: ComposableLambdaImpl,
    val onDismiss: CoroutineContext2
    ) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var changed_ = changed
        // When the caller set neither bit of mask 6, the composer is asked whether the scope
        // changed, and 4 (changed) or 2 (unchanged) is recorded; for example, changed=0 with an
        // unchanged scope gives 2.
        if ((changed and 6) == 0) {
            val bl = if (composer.changed(boxWithConstraintsScope)) 4 else 2
            changed_ = changed or bl
        }
        // Skips only when the masked bits equal 18 (bits 2 and 16 set, bit 1 clear) and the
        // composer allows skipping, so a caller passing 0 never skips here.
        if ((changed_ and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }


        // The box's maximum height in pixels feeds both the height cap and the remembered size
        // callback below.
        val maxHeight = SizeConstraints.maxHeight(boxWithConstraintsScope.constraints)


        // The scrim is shown only while sheetState.isVisible is true; its enter and exit
        // transitions are both built on a 300 ms tween.
        androidx.compose.animation.AnimatedVisibility(
            sheetState.isVisible.value,
            null,
            EnterExitTransitionKt.b(
                AnimationSpecs.tween(300, 0, null, 6), 2
            ),
            EnterExitTransitionKt.c(
                AnimationSpecs.tween(300, 0, null, 6), 2),
            null,
            ComposableLambdas.composableLambda(89750405, ScrimContent(onDismiss, sheetState, canDrag), composer),
            composer, 200064
            )


        val f1 = androidx.compose.ui.platform.LocalDensity
        val density = composer.consume(f1) as Density
        val density2 = offsetCalculator.calculate(density)
        var sheetBaseModifier: Modifier = Modifier
        val density3 = composer.consume(f1) as Density
        // The cap is maxHeight minus the offset, both converted to dp; for example, 2000 px and
        // 200 px at density 2 give 1000 dp minus 100 dp, which is 900 dp.
        val sheetModifier = boxWithConstraintsScope.align(
            sheetBaseModifier.heightIn(max = density3.toDp(maxHeight) - density3.toDp(density2)).then(
                androidx.compose.ui.Modifier.fillMaxWidth()),
            AlignmentHolder.Alignment.bottomCenter)

        // The callback is rebuilt when the sheetState instance, maxHeight or the offset changes,
        // or on first composition, so a size report never uses stale bounds.
        composer.startReplaceGroup(-649393522)
        val composer2 = composer
        val onDragFinishedCallback = composer2.changedInstance(sheetState) or composer2.changed(maxHeight) or composer2.changed(density2)
        var sheetSize2 = composer.rememberedValue()
        val empty = Composer.Empty
        if (onDragFinishedCallback || sheetSize2 == empty) {
            sheetSize2 = AnchorsLambda(sheetState, maxHeight, density2)
            composer.updateRememberedValue(sheetSize2)
        }
        val density4 = sheetSize2 as Function1<*, *>
        composer.endReplaceGroup()
        // Every size change of the capped sheet is reported to the remembered AnchorsLambda.
        val offsetModifier = sheetModifier.onSizeChanged(density4 as (androidx.compose.ui.unit.IntSize) -> Unit)
        // This callback depends only on sheetState, so a new height or offset reuses the same
        // instance.
        composer.startReplaceGroup(-649368829)
        val onDragFinishedCallback2 = composer.changedInstance(sheetState)
        var onDragFinishedCallback3 = composer.rememberedValue()
        if (onDragFinishedCallback2 || onDragFinishedCallback3 == empty) {
            onDragFinishedCallback3 = TaggedFunction1(sheetState, 0)
            composer.updateRememberedValue(onDragFinishedCallback3)
        }
        val offsetCallback = onDragFinishedCallback3 as Function1<*, *>
        composer.endReplaceGroup()
        val sheetModifier2 = OffsetKt.a(offsetModifier, offsetCallback)

        // The replace group around the conditional keeps the slot layout consistent whether or not
        // the nested-scroll connection is remembered in this pass.
        composer.startReplaceGroup(-649353924)
        val draggableState = sheetState.draggableState
        // The nested-scroll connection is attached only when draggableState.i.value is not
        // SmaSheetValue.Hidden; otherwise sheetBaseModifier stays the plain Modifier.
        if (draggableState.i.value !== SmaSheetValue.Hidden) {
            composer.startReplaceGroup(-649349323)
            val sheetStateParam = composer.changed(sheetState)
            var nestedScrollConnection = composer.rememberedValue()
            if (sheetStateParam || nestedScrollConnection === empty) {
                // The connection gets a drag callback built from onDismiss and sheetState; it is
                // kept until composer.changed reports a different sheetState.
                nestedScrollConnection = SheetNestedScrollConnection(
                    sheetState,
                    SmaBottomSheetDragCallback(onDismiss, sheetState)
                )
                composer.updateRememberedValue(nestedScrollConnection)
            }
            val nestedScrollConnection2 = nestedScrollConnection as SheetNestedScrollConnection
            composer.endReplaceGroup()

            sheetBaseModifier = Modifier.nestedScroll(nestedScrollConnection2, null)
        }
        composer.endReplaceGroup()


        // The sized and offset modifier comes first, and the optional nested-scroll modifier is
        // appended after it.
        sheetBaseModifier = sheetModifier2.then(sheetBaseModifier)

        // Dragging is enabled only when canDrag is true and draggableState.d() returns false.
        val draggable = if (canDrag && !draggableState.d()) true else false
        sheetBaseModifier = AnchoredDraggableKt.c(sheetBaseModifier, draggableState, draggable, 24)

        val header = headerContent
        val body = bodyContent

        // SheetSurface gets the raw size, shape, elevation and offsetCalculator alongside the
        // header, the body and the full modifier chain.
        SheetSurface(
            sheetSize,
            sheetShape,
            sheetElevation,
            header,
            offsetCalculator,
            sheetBaseModifier,
            body,
            composer,
            0
        )
    }
}

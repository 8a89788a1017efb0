/*
 * Composable body that draws a full-width drag-handle bar through ConstraintLayout machinery and
 * forwards a dismiss callback to its content. Each non-skipped call reads the theme dimensions and
 * the screen density. It then remembers five slots in a fixed order: constraint context,
 * constraint state, a needs-update flag, the inline constraint set and a content tracker. From
 * those slots it builds a measure policy, a helper-change callback and a lambda for
 * ClickableModifier.clickable. All of these go to MultiMeasureLayout along with a content lambda
 * that also receives the dismiss action.
 */
package app.sheet.ui;

import app.compose.layout.LayoutMeasurePolicy;
import app.compose.constraintlayout.ConstraintState;
import app.compose.constraintlayout.ContextHolder;
import app.compose.lambda.ComposableLambdas;
import app.ui.modifier.ClickableModifier;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import de.telnevio.apps.android.compose.ui.component.bottomsheet.SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$2;
import de.telnevio.apps.android.compose.ui.component.bottomsheet.SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$3;
import de.telnevio.apps.android.compose.ui.component.bottomsheet.SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$4;
import de.telnevio.apps.android.compose.ui.component.bottomsheet.SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class DragHandleBarLambda implements Function2 {
    /**
     * Dismiss action passed unchanged into the layout's content lambda; this class never invokes
     * it directly.
     */
    public final Function0<Unit> $_onDismiss;

    public DragHandleBarLambda(Function0 function0) {
        this.$_onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no argument changed; if the composer also allows skipping,
        // the whole group is skipped and the previous output kept.
        if (((((Number) obj2).intValue() & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Dimensions dimensions = (Dimensions) composer.consume(AppTheme.dimensionsLocal);
            // Throws NullPointerException at once if the theme supplies no dimensions.
            dimensions.getClass();
            // Spans the full parent width (fraction 1.0); this same modifier is later wrapped by
            // the clickable call.
            final Modifier modifier = PaddingKt.g(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), Dimensions.getCornerRadius(composer), 0.0f, 2);
            // The outer replace group wraps every remembered slot below and closes after the
            // layout call; the inner group is opened and closed at once.
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            Density density = (Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            // Each rememberedValue call reads the next slot in sequence, so these remember blocks
            // must not be reordered or made conditional; the empty sentinel marks first
            // composition and triggers creation.
            Object rememberedContext = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedContext == empty) {
                // The context holder captures density only on first composition; this slot has no
                // change key, so later density changes do not replace it.
                rememberedContext = new ContextHolder(density);
                composer.updateRememberedValue(rememberedContext);
            }
            final ContextHolder contextHolder = (ContextHolder) rememberedContext;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new ConstraintState();
                composer.updateRememberedValue(rememberedState);
            }
            final ConstraintState constraintState = (ConstraintState) rememberedState;
            Object rememberedNeedsUpdate = composer.rememberedValue();
            if (rememberedNeedsUpdate == empty) {
                // Starts false with structural equality, so writing an equal value causes no
                // recomposition.
                rememberedNeedsUpdate = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedNeedsUpdate);
            }
            final MutableState needsUpdate = (MutableState) rememberedNeedsUpdate;
            Object rememberedConstraintSet = composer.rememberedValue();
            if (rememberedConstraintSet == empty) {
                // Built over the ConstraintState remembered just above, so the constraint set and
                // the state object stay linked for the life of the composition.
                rememberedConstraintSet = new ConstraintSetForInlineDsl(constraintState);
                composer.updateRememberedValue(rememberedConstraintSet);
            }
            final ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) rememberedConstraintSet;
            Object rememberedTracker = composer.rememberedValue();
            if (rememberedTracker == empty) {
                // Holds Unit under a never-equal policy, so every write counts as a change and
                // invalidates readers; it works as a signal rather than a value.
                rememberedTracker = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                composer.updateRememberedValue(rememberedTracker);
            }
            final MutableState contentTracker = (MutableState) rememberedTracker;
            // Non-short-circuit | runs both checks every time, keeping the slot sequence fixed;
            // the policy is rebuilt on first composition or when either check reports a change.
            boolean changed = composer.changedInstance(contextHolder) | composer.changed(257);
            Object rememberedPolicy = composer.rememberedValue();
            if (changed || rememberedPolicy == empty) {
                rememberedPolicy = new SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$2(contentTracker, contextHolder, constraintSet, needsUpdate);
                composer.updateRememberedValue(rememberedPolicy);
            }
            LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) rememberedPolicy;
            Object rememberedCallback = composer.rememberedValue();
            // No change key here, so the callback is created once and keeps the first needsUpdate
            // and constraintSet instances.
            if (rememberedCallback == empty) {
                rememberedCallback = new SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$3(needsUpdate, constraintSet);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function0 onHelpersChanged = (Function0) rememberedCallback;
            boolean contextChanged = composer.changedInstance(contextHolder);
            Object rememberedSemantics = composer.rememberedValue();
            // The lambda handed to clickable is recreated only on first composition or when the
            // context holder instance changes.
            if (contextChanged || rememberedSemantics == empty) {
                rememberedSemantics = new SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$4(contextHolder);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // The content lambda is keyed 1200550679 and captures the tracker, constraint state,
            // helper callback and dismiss action; the remembered measure policy drives
            // measurement.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(ClickableModifier.clickable(modifier, false, (Function1) rememberedSemantics), ComposableLambdas.composableLambda(1200550679, new SmaBottomSheetDefaults$DragHandleBar$2$invoke$$inlined$ConstraintLayout$5(contentTracker, constraintState, onHelpersChanged, this.$_onDismiss), composer), measurePolicy, composer, 48, 0);
            // Pairs with the outer group start; the skip branch opens no group, so none is closed
            // there.
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}

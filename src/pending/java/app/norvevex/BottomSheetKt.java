/*
 * Composables for a bottom sheet. BottomSheet fills its color, elevation, radius and scope slots
 * from the theme, keeps a coroutine scope across recompositions, records a density-dependent side
 * effect and a back action bound to the shared BottomSheetState, then lays out its content in a
 * BoxWithConstraints through CardBlocks. SheetSurface wraps header and content in a Material3
 * Surface, and ClickableBox draws a half-transparent clickable box. Each function folds parameter
 * changes into a bitmask, skips its body when nothing changed and the composer allows it, and
 * registers a lambda that calls it again on recomposition.
 */
package app.norvevex;

import shapes.CornerValue;
import shapes.PaddingValues;
import shapes.SheetModifierFactory;

import graphics.Color2;
import graphics.ColorDefaults;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.BottomSheetBackAction;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaSheetValue;

import layout.SheetInsets;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import interaction.InteractionSources;

import lambdas.ComposableLambdas;

import Y8.AppColors;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;

import events2.EventChannel;

import runtime.slots.AnimatedEffect;
import androidx.compose.runtime.CompositionLocal;
import runtime.slots.EffectMarker;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.unit.Density;

public final class BottomSheetKt {
    public static final void SheetSurface(long elevation, PaddingValues color, float radius, ComposableLambdaImpl header, SheetInsets shape, Modifier modifier, ComposableLambdaImpl content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1651325599);
        // Each parameter owns a pair of bits set to its "changed" value (4, 32, 256, …) or its
        // "same" value (2, 16, 128, …).
        int flags = changed | (composerImpl.changed(elevation) ? 4 : 2) | (composerImpl.changed(color) ? 32 : 16) | (composerImpl.changed(radius) ? 256 : 128) | (composerImpl.changedInstance(header) ? 2048 : 1024) | (composerImpl.changed(shape) ? 16384 : 8192) | (composerImpl.changed(modifier) ? 131072 : 65536) | (composerImpl.changedInstance(content) ? 1048576 : 524288);
        // 0x92493 keeps bit 0 and each parameter's "same" bit; skipping needs all seven "same"
        // bits set and bit 0 clear.
        if ((flags & 0x92493) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The shifts move slots into Surface's order: modifier bits 16-18 go to bits 1-3,
            // color stays at 4-6, elevation moves from 1-3 to 7-9, radius from 7-9 to 16-18.
            // 0xC00000 gives the content lambda a fixed pattern, and 88 (bits 3, 4 and 6) marks
            // the 0L, 0.0F and null arguments as defaults.
            SurfaceKt.a(modifier, color, elevation, 0L, 0.0F, radius, null, ComposableLambdas.composableLambda(1330418556, new SurfaceContentLambda(shape, content, header), composerImpl), composerImpl, flags >> 15 & 0xE | 0xC00000 | flags & 0x70 | flags << 6 & 0x380 | flags << 9 & 0x70000, 88);
        }
        // endRestartGroup returns null when nothing in this call can trigger recomposition;
        // otherwise the lambda re-runs the function with the same arguments and flags.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SheetPanelLambda(elevation, color, radius, header, shape, modifier, content, changed));
        }
    }

    public static final void ClickableBox(Function0 onClick, Modifier modifier, long color, boolean enabled, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1096192366);
        // 384 always fills the color slot, and the modifier is never compared, so skipping also
        // needs the caller to set its bit 16. Mask 0x493 against 1170 then requires the onClick,
        // modifier, color and enabled "same" bits and bit 0 clear.
        if ((((composerImpl.changedInstance(onClick) ? 4 : 2) | changed | 384 | (composerImpl.changed(enabled) ? 2048 : 1024)) & 0x493) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The fill is the base color at 50% alpha whatever color was passed, and this value is
            // also what the restart lambda captures.
            color = Color2.withAlpha(0.5F, Color2.baseColor);

            Modifier background = androidx.compose.foundation.a_2.b(modifier, color, ColorDefaults.defaultShape);

            composerImpl.startReplaceGroup(-1867219606);
            Object remembered = composerImpl.rememberedValue();
            // The empty sentinel appears only on the first composition at this position, so one
            // interaction source is created and reused after that.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = InteractionSources.create(composerImpl);
                composerImpl.updateRememberedValue(remembered);
            }
            EventChannel interactionSource = (EventChannel) remembered;
            composerImpl.endReplaceGroup();
            BoxKt.Box(ClickableKt.b(background, interactionSource, null, enabled, null, onClick, 24), composerImpl, 0);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ClickableBoxLambda(onClick, modifier, color, enabled, changed));
        }
    }

    /**
     * The composer builds the sheet: it resolves defaults, remembers a coroutine scope and two
     * actions, enables back handling while the sheet is not Hidden, and hands every resolved value
     * to CardBlocks inside a BoxWithConstraints.
     */
    public static final void BottomSheet(BottomSheetState anchorState, Modifier modifier, boolean enabled, PaddingValues color, long elevation, float radius, CoroutineScope scope, ComposableLambdaImpl header, SheetInsets shape, ComposableLambdaImpl content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-409988877);
        int flags;
        // A slot is compared only when the caller left its bits at zero; otherwise the caller's
        // own bits are kept.
        if ((changed & 6) == 0) {
            flags = (composerImpl.changedInstance(anchorState) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.changed(enabled) ? 256 : 128;
        }
        // Color, elevation, radius and scope are never compared: with no caller bits they get
        // their slot's "same" bit (0x400, 0x2000, 0x10000, 0x80000), so they never prevent
        // skipping.
        if ((changed & 0xC00) == 0) {
            flags |= 0x400;
        }
        if ((changed & 0x6000) == 0) {
            flags |= 0x2000;
        }
        if ((changed & 0x30000) == 0) {
            flags |= 0x10000;
        }
        if ((changed & 0x180000) == 0) {
            flags |= 0x80000;
        }
        if ((changed & 0xC00000) == 0) {
            flags |= composerImpl.changedInstance(header) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composerImpl.changed(shape) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            flags |= composerImpl.changedInstance(content) ? 536870912 : 268435456;
        }
        PaddingValues resolvedColor;
        CoroutineScope resolvedScope;
        // 306783378 is 0x12492492: the "same" bit of all ten slots set and bit 0 clear.
        if ((flags & 0x12492493) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedColor = color;
            resolvedScope = scope;
        } else {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            CoroutineScope sheetScope;
            int defaultFlags;
            // With bit 0 set and defaults still valid, the defaults block is skipped and the
            // values captured by the restart lambda are used as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedColor = color;
                sheetScope = scope;
                // Clearing 0x3ffc00 (bits 10-21) drops the flags of the four slots that are filled
                // from defaults, in both branches.
                defaultFlags = flags & ~0x3ffc00;
            } else {
                // theme defaults for the shape, the background color, the elevation and the coroutine scope
                composerImpl.startReplaceGroup(-1256413609);
                CompositionLocal dimensionsLocal = AppTheme.dimensionsLocal;
                ((Dimensions) composerImpl.consume(dimensionsLocal)).getClass();
                float topStart = Dimensions.getSmallIconSize(composerImpl);
                ((Dimensions) composerImpl.consume(dimensionsLocal)).getClass();
                float topEnd = Dimensions.getSmallIconSize(composerImpl);
                float bottom = 0;
                PaddingValues defaultShape = SheetModifierFactory.defaultShape;
                // Top-start and top-end corners get the theme small icon size and both bottom
                // corners get 0, so only the top is rounded; this PaddingValues replaces the color
                // argument.
                resolvedColor = new PaddingValues(new CornerValue(topStart), new CornerValue(topEnd), new CornerValue(bottom), new CornerValue(bottom));
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1498058795);
                // The long named elevation is given the theme background color.
                elevation = ((AppColors) composerImpl.consume(AppTheme.lightColorsLocal)).getBackground();
                composerImpl.endReplaceGroup();
                ((Dimensions) composerImpl.consume(dimensionsLocal)).getClass();
                radius = Dimensions.getTinySpacing(composerImpl);
                // The scope lives inside CompositionScopedCoroutineScopeCanceller, which cancels
                // it once the remembered value leaves the composition, so it is created only once
                // per call site.
                Object rememberedScope = composerImpl.rememberedValue();
                if (rememberedScope == empty) {
                    CoroutineScope coroutineScope = AnimatedEffect.createCoroutineScope(EmptyCoroutineContext.r, composerImpl);
                    androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller scopeHolder = new androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(coroutineScope);
                    composerImpl.updateRememberedValue(scopeHolder);
                    rememberedScope = scopeHolder;
                }
                sheetScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
                defaultFlags = flags & ~0x3ffc00;
            }
            composerImpl.endDefaults();
            Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            composerImpl.startReplaceGroup(551654267);
            boolean densityChanged = composerImpl.changedInstance(anchorState) | composerImpl.changed(density);
            Object densityAction = composerImpl.rememberedValue();
            // The density action is rebuilt only when the state instance or the density changes.
            if (densityChanged || densityAction == empty) {
                densityAction = new SheetDensityAction(0, anchorState, density);
                composerImpl.updateRememberedValue(densityAction);
            }
            Function0 densityCallback = (Function0) densityAction;
            composerImpl.endReplaceGroup();
            EffectMarker marker = AnimatedEffect.marker;
            // Recorded as a side effect, the callback runs after each composition of this group is
            // applied, not while composing.
            composerImpl.recordSideEffect(densityCallback);
            // Back handling is on only while the value read here is anything other than Hidden.
            boolean visible = anchorState.anchoredDraggableState.h.getValue() != SmaSheetValue.Hidden;
            composerImpl.startReplaceGroup(551658474);
            // 256 in the enabled slot means changed() saw a new enabled value, which forces a new
            // back action just as a new scope or state does.
            boolean backChanged = (defaultFlags & 0x380) == 256 | composerImpl.changedInstance(sheetScope) | composerImpl.changedInstance(anchorState);
            Object backAction = composerImpl.rememberedValue();
            if (backChanged || backAction == empty) {
                backAction = new BottomSheetBackAction(sheetScope, anchorState, enabled);
                composerImpl.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;
            composerImpl.endReplaceGroup();
            BackHandlerKt.a(visible, onBack, composerImpl, 0, 0);

            resolvedScope = sheetScope;
            CardBlocks cardBlocks = new CardBlocks(anchorState, shape, enabled, elevation, resolvedColor, radius, header, content, sheetScope);

            // Shifting by 3 moves the modifier's slot from bits 4-6 to 1-3; 0xC00 sets a fixed
            // pattern for the content lambda, and 6 marks the two middle arguments as defaults.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdas.composableLambda(102962525, cardBlocks, composerImpl), composerImpl, defaultFlags >> 3 & 0xE | 0xC00, 6);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda gets the resolved color, elevation, radius and scope, not the raw
            // arguments, so a later run that skips the defaults keeps them.
            recomposeScope.updateScope(new SheetBodyLambda(anchorState, modifier, enabled, resolvedColor, elevation, radius, resolvedScope, header, shape, content, changed));
        }
    }
}

/*
 * Composable helpers for a bottom-sheet screen. gradientBox draws a full-width Box aligned to the
 * bottom center, using the padding constant and the theme's gradientStart and gradientEnd colors.
 * bottomSheet fills in defaults for the parameters the caller left out, then renders a
 * BottomSheetLayout inside AppTheme.AppThemeContent. windowInsetsCard combines the background
 * color, the screen insets from InsetsLocals.LocalUniverseInsets and the caller's modifier, and
 * passes them with PaddedContainer and OptionalFooter lambdas to androidx.compose.material3.k_2.a.
 * Each function opens a restart group and, when the composer returns a scope, registers a callback
 * (GradientBoxContent, BottomSheetContent or SheetLambda) that calls it again with the same
 * arguments.
 */
package installer.ui;

import P0.j1_2;
import P0.p0_2;
import androidx.compose.ui.graphics.RectangleShapeKt;
import callbacks.DefaultCallback;
import Y8.AppColors;
import insets.InsetsLocals;
import app.universe.insets.UniverseWindowInsets;
import app.ui.theme.AppTheme;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class GradientBoxes {
    /**
     * Read only by gradientBox, which passes it to i_2.c together with the aligned, full-width
     * modifier.
     */
    public static final float padding = 8;

    /**
     * Alignment comes from the shared BoxScopeInstance, so the bottom-center placement takes
     * effect only when this Box sits directly inside a parent Box.
     */
    public static final void gradientBox(int changed, androidx.compose.runtime.Composer composer) {
        androidx.compose.foundation.layout.BoxScopeInstance $this$Box = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(1436394054);
        // gradientBox has no inputs other than changed, so whether it is skipped depends only on
        // that flag and on the composer's skipping state.
        if ((changed & 3) != 2 || !$composer.getSkipping()) {
            // Both colors are read from AppTheme.lightColorsLocal. The two Offsets given to j1_2
            // share x = 0 and run from y = 0 to Float.POSITIVE_INFINITY.
            BoxKt.Box(
                    androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.i_2.c(
                                    $this$Box.align(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.Alignment.Companion.getBottomCenter())
                                            .e(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f)),
                                    padding
                            ),
                            new j1_2(
                                    kotlin.collections.CollectionsKt.listOf(new p0_2[]{
                                            new p0_2(((AppColors) $composer.consume(AppTheme.lightColorsLocal)).gradientStart),
                                            new p0_2(((AppColors) $composer.consume(AppTheme.lightColorsLocal)).gradientEnd)
                                    }),
                                    androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, 0.0F),
                                    androidx.compose.ui.geometry.OffsetKt.Offset(0.0F, Float.POSITIVE_INFINITY)
                            )
                    ),
                    $composer, 0
            );
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group needs a restart, and
        // GradientBoxContent is registered only when a scope is returned.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GradientBoxContent());
        }
    }

    /**
     * The defaults mask marks the omitted parameters: 1 modifier, 2 backgroundColor, 4 enabled, 16
     * header, 32 sheetState, 64 placeholder, 128 onDismiss, 256 footer. content and sheetContent
     * have no default and must be supplied.
     */
    public static final void bottomSheet(androidx.compose.ui.Modifier modifier, long backgroundColor, boolean enabled,
            ComposableLambdaImpl content, ComposableLambdaImpl header, SheetState.Visibility sheetState,
            Function3 placeholder, Function0 onDismiss, ComposableLambdaImpl footer,
            ComposableLambdaImpl sheetContent, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-552309693);
        // $dirty gives each parameter its own bit slot. For modifier, the slot gets 6 when it was
        // defaulted; when the caller has not already set the slot, it gets 4 if the composer sees
        // a new value and 2 if not. backgroundColor gets 32 or 16 in the same way.
        int $dirty = changed | (
                (defaults & 1) != 0 ? 6 :
                        ((changed & 6) == 0 ?
                                (($composer.changed(modifier)) ? 4 : 2) | changed :
                                changed
                        )
        ) | (
                ((defaults & 2) == 0 && $composer.changed(backgroundColor)) ? 32 : 16
        );
        if ((defaults & 4) != 0) {
            $dirty |= 384;
        } else if ((changed & 384) == 0) {
            $dirty |= $composer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            $dirty |= $composer.changedInstance(header) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            $dirty |= $composer.changed(sheetState) ? 131072 : 65536;
        }
        if ((defaults & 64) == 0) {
            $dirty |= $composer.changedInstance(placeholder) ? 1048576 : 524288;
        } else {
            $dirty |= 524288;
        }
        if ((defaults & 128) != 0) {
            $dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            $dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            $dirty |= $composer.changedInstance(footer) ? 67108864 : 33554432;
        }
        // The body runs unless every tracked slot reports unchanged and the composer can skip.
        if (((306783379 & $dirty) != 306783378) || !$composer.getSkipping()) {
            $composer.startDefaults();
            // Omitted parameters are filled in when the low bit of changed is clear or the
            // composer reports the defaults as invalid. Otherwise the group skips to its end and
            // keeps the previously resolved values.
            if ((changed & 1) == 0 || $composer.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    // The default background is AppColors.background() from
                    // AppTheme.lightColorsLocal.
                    backgroundColor = ((AppColors) $composer.consume(AppTheme.lightColorsLocal)).background();
                }
                if ((defaults & 4) != 0) {
                    enabled = true;
                }
                if ((defaults & 16) != 0) {
                    header = null;
                }
                if ((defaults & 32) != 0) {
                    sheetState = SheetState.Hidden.Instance;
                }
                if ((defaults & 64) != 0) {
                    placeholder = SheetPlaceholder.instance;
                }
                if ((defaults & 128) != 0) {
                    // The default onDismiss is remembered in its own replace group:
                    // DefaultCallback(2) is created only while the slot is empty. Later
                    // recompositions therefore reuse the same instance, which keeps
                    // changedInstance checks stable.
                    $composer.startReplaceGroup(-835590569);
                    Object it = $composer.rememberedValue();
                    if (it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        it = new DefaultCallback(2);
                        $composer.updateRememberedValue(it);
                    }
                    onDismiss = (Function0) it;
                    $composer.endReplaceGroup();
                }
                if ((defaults & 256) != 0) {
                    footer = ComposableLambdas.DefaultLambda;
                }
            } else {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            // All resolved values go into BottomSheetLayout, which is the only non-default
            // argument to AppThemeContent; the other theme arguments are false or null.
            AppTheme.AppThemeContent(
                    false, null, null, null, null, null, null, null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                            $composer, 1026327837, true, new BottomSheetLayout(backgroundColor, modifier, enabled,
                                    content, header, sheetContent, sheetState, onDismiss, placeholder, footer
                            )
                    ),
                    $composer, 0
            );
        } else {
            $composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback captures the parameters after defaults were applied, together with the
            // original changed and defaults masks.
            endRestartGroup.updateScope(new BottomSheetContent(modifier, backgroundColor, enabled, content, header,
                    sheetState, placeholder, onDismiss, footer, sheetContent, changed, defaults));
        }
    }

    /**
     * Every parameter is required; the trailing int carries the caller's change flags.
     */
    public static final void windowInsetsCard(
            androidx.compose.ui.Modifier modifier,
            boolean showTrailing,
            long backgroundColor,
            ComposableLambdaImpl shape,
            ComposableLambdaImpl content,
            ComposableLambdaImpl trailing,
            androidx.compose.runtime.Composer composer,
            int i
    ) {
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-1369463568);
        // Each parameter's comparison result goes into its own slot (modifier 4 or 2, showTrailing
        // 32 or 16, and so on), so the check below can tell whether any input differs from the
        // last composition.
        int $dirty = i | (($composer.changed(modifier)) ? 4 : 2) | (($composer.changed(showTrailing)) ? 32 : 16) | (($composer.changed(backgroundColor)) ? 256 : 128) | (($composer.changedInstance(shape)) ? 2048 : 1024) | (($composer.changedInstance(content)) ? 16384 : 8192) | (($composer.changedInstance(trailing)) ? 131072 : 65536);
        if (((74899 & $dirty) != 74898) || !$composer.getSkipping()) {
            $composer.startDefaults();
            // No defaults are computed here: the defaults block skips to its end when the low bit
            // of i is set and the defaults are still valid.
            if ((i & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            // The caller's modifier is chained after the one built from backgroundColor with a
            // rectangle shape and the screenInsets. backgroundColor also goes to PaddedContainer
            // and as a color argument, while OptionalFooter receives trailing, showTrailing and
            // content.
            androidx.compose.material3.k_2.a(
                    WindowInsetsPaddingKt.b(
                            androidx.compose.foundation.a_2.b(androidx.compose.ui.Modifier.Companion,
                                    backgroundColor, RectangleShapeKt.getRectangleShape()
                            ),
                            ((UniverseWindowInsets) $composer.consume(InsetsLocals.LocalUniverseInsets)).screenInsets
                    ).e(modifier),
                    shape,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1431272523, true, new PaddedContainer(backgroundColor, content)),
                    null, null, 0, backgroundColor, 0L, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1634740161, true, new OptionalFooter(trailing, showTrailing, content)),
                    $composer, (($dirty >> 6) & 112) | 805306752 | (($dirty << 12) & 3670016), 440
            );
        } else {
            $composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SheetLambda receives the same seven values so a restart repeats this call exactly.
            endRestartGroup.updateScope(new SheetLambda(modifier, showTrailing, backgroundColor, shape, content, trailing, i));
        }
    }

}

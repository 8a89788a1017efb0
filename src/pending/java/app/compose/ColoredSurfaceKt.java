package app.compose;

import Y8.AppColors;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;

import androidx.compose.material3.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import runtime.slots.RecomposeScope;

public final class ColoredSurfaceKt {
    /**
     * Bit 0 of defaults marks modifier as omitted; space and color are always taken from the theme
     * on a full composition, whatever was passed.
     */
    public static final void ColoredSurface(Modifier modifier, float space, long color, Composer composer, int changed, int defaults) {
        Modifier resolvedModifier;
        float resolvedSpace;
        long resolvedColor;
        int flags;

        ComposerImpl composerImpl = composer.o(1608571620);
        int modifierDefault = defaults & 1;
        // An omitted modifier is marked static (6) so it is not compared for changes.
        if (modifierDefault != 0) {
            flags = changed | 6;
            resolvedModifier = modifier;
        } else {
            if ((changed & 6) == 0) {
                resolvedModifier = modifier;
                // 4 marks the modifier as changed since the last composition, 2 as unchanged.
                flags = changed | (composerImpl.I(modifier) ? 4 : 2);
            } else {
                resolvedModifier = modifier;
                flags = changed;
            }
        }

        // Space and color are always flagged as defaulted-unchanged, so only the modifier bits can
        // force work.
        flags |= 0x90;

        // Skips all drawing when the modifier is unchanged and the composer allows skipping; the
        // passed values are kept for the restart block.
        if ((flags & 0x93) == 0x92 && composerImpl.r()) {
            composerImpl.v();
            resolvedSpace = space;
            resolvedColor = color;
        } else {
            composerImpl.p0();

            // A restart that may not recompute defaults reuses the previous space and color.
            if ((changed & 1) != 0 && !composerImpl.b0()) {
                composerImpl.v();
                resolvedSpace = space;
                resolvedColor = color;
                // Clears the space and color flag bits because their values no longer match the
                // caller's.
                flags &= ~0x3f0;
            } else {
                if (modifierDefault != 0) resolvedModifier = Modifier.Companion.a;

                composerImpl.J(-1751369423);
                composerImpl.w(AppTheme.LocalDimensions);
                resolvedSpace = Dimensions.getMediumPadding(composerImpl);
                composerImpl.U(false);

                composerImpl.J(-336985622);
                resolvedColor = ((AppColors) composerImpl.w(AppTheme.LocalLightColors)).getSurfaceColor();
                composerImpl.U(false);

                flags &= ~0x3f0;
            }

            composerImpl.V();

            f_2.a(resolvedModifier, resolvedSpace, resolvedColor, composerImpl, flags & 0x3fe);
        }

        RecomposeScope scope = composerImpl.W();
        if (scope != null) {
            // The restart block stores the resolved values, so a later recomposition reuses the
            // theme space and color.
            scope.block = new ColoredSurfaceLambda(resolvedModifier, resolvedSpace, resolvedColor, changed, defaults);
        }
    }
}

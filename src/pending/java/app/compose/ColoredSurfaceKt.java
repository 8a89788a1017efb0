package app.compose;

import Y8.AppColors;
import app.ui.theme.AppTheme;
import app.ui.theme.Dimensions;

import androidx.compose.material3.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ScopeUpdateScope;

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

        Composer composerImpl = composer.startRestartGroup(1608571620);
        int modifierDefault = defaults & 1;
        // An omitted modifier is marked static (6) so it is not compared for changes.
        if (modifierDefault != 0) {
            flags = changed | 6;
            resolvedModifier = modifier;
        } else {
            if ((changed & 6) == 0) {
                resolvedModifier = modifier;
                // 4 marks the modifier as changed since the last composition, 2 as unchanged.
                flags = changed | (composerImpl.changed(modifier) ? 4 : 2);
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
        if ((flags & 0x93) == 0x92 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedSpace = space;
            resolvedColor = color;
        } else {
            composerImpl.startDefaults();

            // A restart that may not recompute defaults reuses the previous space and color.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedSpace = space;
                resolvedColor = color;
                // Clears the space and color flag bits because their values no longer match the
                // caller's.
                flags &= ~0x3f0;
            } else {
                if (modifierDefault != 0) resolvedModifier = androidx.compose.ui.Modifier.Companion;

                composerImpl.startReplaceGroup(-1751369423);
                composerImpl.consume(AppTheme.LocalDimensions);
                resolvedSpace = Dimensions.getMediumPadding(composerImpl);
                composerImpl.endReplaceGroup();

                composerImpl.startReplaceGroup(-336985622);
                resolvedColor = ((AppColors) composerImpl.consume(AppTheme.LocalLightColors)).getSurfaceColor();
                composerImpl.endReplaceGroup();

                flags &= ~0x3f0;
            }

            composerImpl.endDefaults();

            f_2.a(resolvedModifier, resolvedSpace, resolvedColor, composerImpl, flags & 0x3fe);
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block stores the resolved values, so a later recomposition reuses the
            // theme space and color.
            scope.updateScope(new ColoredSurfaceLambda(resolvedModifier, resolvedSpace, resolvedColor, changed, defaults));
        }
    }
}

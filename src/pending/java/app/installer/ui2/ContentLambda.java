/*
 * Re-runs LibraryTitleRow when a recompose scope restarts, using the five values captured at
 * construction. invoke casts its first argument to Composer and ignores the second integer.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import state.StateHolder;

/**
 * Restart lambda for LibraryTitleRow with the stored title row arguments.
 */
public final class ContentLambda implements Function2 {
    public final StateHolder config;
    public final String headline;
    public final String body;
    public final boolean enabled;
    /**
     * Combined with bit 1 in invoke before updateChangedFlags; for example, level 4 becomes 5.
     */
    public final int level;

    /**
     * The values are stored unchanged, so every restart repeats the same call.
     */
    public ContentLambda(StateHolder config, String headline, String body, boolean enabled,
                         int level) {
        this.config = config;
        this.headline = headline;
        this.body = body;
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        // Throws ClassCastException if anything other than a Composer is passed.
        Composer typedComposer = (Composer) composer;
        ((Integer) o).intValue();
        // Stored level is merged with force bit 1 before recomputing the changed flags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.level | 1);
        LibraryItemsKt.LibraryTitleRow(this.config, this.headline, this.body, this.enabled, typedComposer, changed);
        return Unit.INSTANCE;
    }
}

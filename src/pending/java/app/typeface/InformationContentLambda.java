/*
 * Holds the modifier, title and config that showInformation resolved, so a restart can replay
 * them. When Compose invokes it with a composer, it passes the stored values back into
 * showInformation.
 */
package app.typeface;

import app.composeui.NoSearchResultsConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-runs showInformation with the same arguments when its restart scope recomposes.
 */
public final class InformationContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final String title;
    public final NoSearchResultsConfig content;

    /**
     * The changed argument is not kept; invoke derives fresh flags instead.
     */
    public InformationContentLambda(Modifier.Companion m, String stringArg, NoSearchResultsConfig showInformation, int changed) {
        this.modifier = m;
        this.title = stringArg;
        this.content = showInformation;
    }

    @Override
    public Object invoke(Object m, Object aa) {
        Composer composer = (Composer) m;
        ((Integer) aa).getClass();
        // Starts from flag 1, the bit that showInformation tests to keep caller-supplied values
        // instead of recomputing its defaults.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        InformationComposables.showInformation(this.modifier, this.title, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}

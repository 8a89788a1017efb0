/*
 * Wraps one LibrariesContent call as a two-argument function, so each invoke repeats the call on
 * the saved UI state with the same modifier, padding and flags through the given Composer.
 */
package app.licenses.ui;

import de.telnevio.apps.android.licenses.LibrariesScreenKt;
import de.telnevio.apps.android.licenses.LibrariesUiState;

import spacing.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LicensesContentLambda implements Function2 {
    public final LibrariesUiState licenses;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final ContentPadding contentPadding;
    public final int changed;

    public LicensesContentLambda(LibrariesUiState licenses, androidx.compose.ui.Modifier.Companion modifier,
                                 ContentPadding contentPadding, int changed) {

        this.licenses = licenses;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        // A first argument that is not a Composer fails this cast with a ClassCastException.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) number).intValue();
        // Bit 0 is always set in the passed flags: a saved 4 arrives as 5 before
        // updateChangedFlags.
        LibrariesScreenKt.LibrariesContent(licenses, modifier, contentPadding, composer2,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Wraps one DataContent call as a two-argument function: invoke takes a Composer and an Integer
 * and repeats the call with the saved item, padding, modifier and flags.
 */
package app.licenses.ui;

import de.telnevio.apps.android.licenses.LibrariesScreenKt;
import de.telnevio.apps.android.licenses.LibrariesUiState;

import spacing.ContentPadding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LicenseItemLambda implements Function2 {
    public final LibrariesUiState.Loaded item;
    public final ContentPadding contentPadding;
    public final androidx.compose.ui.Modifier.Companion modifier;
    public final int changed;

    public LicenseItemLambda(LibrariesUiState.Loaded item, ContentPadding contentPadding,
                             androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.item = item;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
        ((Integer) number).intValue();
        // OR-ing 1 sets bit 0 of the saved flags, so 6 becomes 7, before updateChangedFlags
        // adjusts them.
        LibrariesScreenKt.DataContent(item, contentPadding, modifier, composer2,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

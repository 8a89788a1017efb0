/*
 * Restartable wrapper for the LoadingIndicator composable. It keeps the modifier and, when the
 * runtime invokes it with a Composer, calls LoadingIndicator with that modifier and computed
 * flags.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BrareDexModifierComposable implements Function2{
    public final androidx.compose.ui.Modifier modifier;

    public BrareDexModifierComposable(androidx.compose.ui.Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags come from the constant 7 rather than from the runtime's int, so every restart
        // passes the same flags value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        UniverseBrareDexScreenKt.LoadingIndicator(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

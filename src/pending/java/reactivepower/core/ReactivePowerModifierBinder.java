/*
 * Composable function object that renders MainDescription with the Modifier captured at
 * construction, using the Composer it receives as its first argument.
 */
package reactivepower.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReactivePowerModifierBinder implements Function2 {
    public final Modifier modifier;

    public ReactivePowerModifierBinder(Modifier modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // As in ReactivePowerContentBinder, the second argument is ignored and the changed flags
        // come from updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier composeModifier = this.modifier;
        ReactivePowerCoreSettingsScreenKt.MainDescription(composeModifier, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a ContentHeader call as a composable function of a composer and flags. The only captured
 * value is the Modifier.Companion given to the constructor, and every invoke draws the header with
 * it.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Draws ContentHeader with the captured modifier.
 */
public final class PrisaTixRuleModifierLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion modifier;

    public PrisaTixRuleModifierLambda(androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags always come from the constant 1.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // The flags come from the value n computed above, not from invoke's second argument.
        PrisaTixRuleSettingsScreenKt.ContentHeader(this.modifier, composer2, n);
        return Unit.INSTANCE;
    }
}

/*
 * Callback that draws the grid setting code badge with the title and Modifier given at
 * construction each time it is invoked with a Composer. The flags it passes on are derived from a
 * fixed value, not from the caller's flags, and it always returns Unit.
 */
package app.gridcode.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GridCodeTitleLambda  implements Function2 {
    public final String title;
    public final Modifier modifier;


    /**
     * The constructor takes modifier before title; keep this order in mind because both are plain
     * references and are easy to mix up.
     */
    public GridCodeTitleLambda(int changed, Modifier modifier, String title) {
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The badge's flags come from updateChangedFlags on a fixed input, whatever the caller
        // passed.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(49);
        // GridSettingCodeBadge takes the flags and the composer before modifier and title.
        GridSettingCodeSettingsScreenKt.GridSettingCodeBadge(x0, composer, modifier,title);
        return Unit.INSTANCE;
    }
}

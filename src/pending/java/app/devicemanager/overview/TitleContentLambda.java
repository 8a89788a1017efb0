/*
 * A composable body that shows the captured title with the captured modifier through
 * DeviceManagerOverviewScreenKt.MessageText. The constructor's int argument is not kept.
 */
package app.devicemanager.overview;

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final String $title;
    public final Modifier $modifier;

    public TitleContentLambda(int i, Modifier modifier, String str) {
        this.$title = str;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // MessageText takes the flags first and the title last, the reverse of the constructor's
        // order. The flags are always updateChangedFlags(49), whatever flags this lambda receives.
        DeviceManagerOverviewScreenKt.MessageText(RecomposeScopeImplKt.updateChangedFlags(49), composer, $modifier, $title);
        return Unit.INSTANCE;
    }
}

package app.devicemanager.overview;

import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.b_2;

import runtime.slots.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final String $title;
    public final b_2 $modifier;

    /**
     * Arguments arrive as int, modifier, title. The int is not stored.
     */
    public TitleContentLambda(int i, b_2 modifier, String str) {
        this.$title = str;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // MessageText takes flags and composer first, then modifier and title, unlike the
        // constructor order.
        DeviceManagerOverviewScreenKt.MessageText(ComposerUtils.updateChangedFlags(49), composer, $modifier, $title);
        return Unit.INSTANCE;
    }
}

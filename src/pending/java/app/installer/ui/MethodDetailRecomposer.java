/*
 * A Function2 that reruns methodContent with the feed-in state, click handler and FocusManager
 * stored in it. Invoke casts its first argument to a Composer and ignores the second. Change flags
 * come from the stored value, with bit 0 added through updateChangedFlags.
 */
package app.installer.ui;

import app.ui.activepower.FeedInLimitState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodDetailRecomposer
    implements Function2 {

    public final FeedInLimitState content;
    public final ActivePowerMethodSettingsClickHandler method;
    /**
     * Despite its name, this is a FocusManager, passed as the third argument to methodContent.
     */
    public final FocusManager modifier;
    public final int changedFlags;

    public MethodDetailRecomposer(FeedInLimitState content, ActivePowerMethodSettingsClickHandler method, FocusManager modifier, int changedFlags) {
        this.content = content;
        this.method = method;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is discarded. Only the stored flags, with bit 0 set, go to
        // methodContent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ActivePowerMethodSettingsClickHandler method = this.method;
        FocusManager modifier = this.modifier;
        ActivePowerMethodSettingsScreenKt.methodContent(content, method, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

/*
 * A Function2 that reruns constantInWattMethodContent for a kilowatt feed-in state, with the item,
 * click handler, focus manager, Modifier.Companion and change flags captured when it was built.
 * Its invoke takes a Composer and an int, as a Compose restart scope does, and returns Unit.
 */
package app.installer.ui;

import app.ui.activepower.FeedInLimitState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodChoiceRecomposer
    implements Function2 {

    public final FeedInLimitState.KiloWattState item;
    public final ActivePowerMethodSettingsClickHandler method;
    /**
     * Despite its name, this holds the FocusManager, passed as the third argument.
     */
    public final FocusManager modifier;
    /**
     * Despite its name, this holds Modifier.Companion, passed as the fourth argument.
     */
    public final androidx.compose.ui.Modifier.Companion onClick;
    public final int changedFlags;

    public MethodChoiceRecomposer(FeedInLimitState.KiloWattState item, ActivePowerMethodSettingsClickHandler method, FocusManager modifier, androidx.compose.ui.Modifier.Companion onClick, int changedFlags) {
        this.item = item;
        this.method = method;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags. The incoming int is read
        // and ignored, so every rerun uses the flags captured at construction.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        FocusManager modifier = this.modifier;
        androidx.compose.ui.Modifier.Companion onClick = this.onClick;
        ActivePowerMethodSettingsScreenKt.constantInWattMethodContent(item, method, modifier, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}

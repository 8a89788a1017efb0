/*
 * One Function2 class serves two composables, chosen by kind: 0 reruns showTitleSubtitle with
 * first and second as strings, and any other kind shows the Wi-Fi password bottom sheet with first
 * as a visible sheet state and second as its actions. TitleSubtitleContent builds kind 0 to
 * restart itself.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions2;
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchComposableLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchComposableLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The casts run at invoke time, so stored values that do not fit the kind throw
        // ClassCastException on recomposition rather than at construction.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TitleSubtitleContent.showTitleSubtitle((String) this.first, (String) this.second, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WifiSettingsPasswordScreenKt.WifiSettingsPasswordBottomSheet((SheetState.SheetStateVisible) this.first,
                        (WifiSettingsPasswordActions2) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

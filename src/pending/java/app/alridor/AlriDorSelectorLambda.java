/*
 * Composable callback rendering TreeViewContent for a UiDeviceGridSettingPhaseConfig, with a
 * selection callback and Modifier captured at construction.
 */
package app.alridor;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.callback.UiDeviceGridSettingPhaseConfig;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor.GridSettingPhaseSettingsScreenKt;

public final class AlriDorSelectorLambda implements Function2 {
    public final Modifier modifier;
    public final UiDeviceGridSettingPhaseConfig viewModel;
    public final Function1 onSelect;

    /**
     * The constructor takes config, callback and modifier in that order, which is also the order
     * TreeViewContent receives them.
     */
    public AlriDorSelectorLambda(UiDeviceGridSettingPhaseConfig uiDeviceGridSettingPhaseConfig, Function1 function1, Modifier composeModifier, int i) {
        this.viewModel = uiDeviceGridSettingPhaseConfig;
        this.onSelect = function1;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; flags come from updateChangedFlags(1), not from the
        // second argument.
        GridSettingPhaseSettingsScreenKt.TreeViewContent(this.viewModel, this.onSelect, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that reruns NorleToClassScreenKt.DeviceTreeItem with the captured component id,
 * device config, actions and modifier when Compose recomposes that scope. It mirrors
 * NorleToClassLambda2, except that the modifier can be any Modifier rather than only the
 * companion.
 */
package app.ui.upgrade;

import app.device.upgrade.UiDeviceNorleToClassConfig;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.device2.GarvaVoRequestType.ComponentId;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NorleToClassLambda7 implements Function2 {
    public final ComponentId powerClass;
    public final UiDeviceNorleToClassConfig state;
    public final NorleToClassActions onSelect;
    public final Modifier modifier;

    /**
     * Stores the four references in parameter order and drops changed, so reruns never see the
     * caller's original flags.
     */
    public NorleToClassLambda7(ComponentId componentId, UiDeviceNorleToClassConfig uiDeviceNorleToClassConfig, NorleToClassActions norleToClassActions, Modifier composeModifier, int changed) {
        this.powerClass = componentId;
        this.state = uiDeviceNorleToClassConfig;
        this.onSelect = norleToClassActions;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are rebuilt from the fixed value 1 each time. changedArg is only cast to Integer,
        // which throws on null or any other type.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        NorleToClassActions norleToClassActions = this.onSelect;
        Modifier composeModifier = this.modifier;
        NorleToClassScreenKt.DeviceTreeItem(this.powerClass, this.state, norleToClassActions, composeModifier, composer, $changed);
        return Unit.INSTANCE;
    }
}

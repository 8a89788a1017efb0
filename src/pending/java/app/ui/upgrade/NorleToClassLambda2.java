/*
 * Restart callback that reruns NorleToClassScreenKt.SelectPowerClassButton with the captured
 * component id, device config, actions and modifier when Compose recomposes that scope.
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

public final class NorleToClassLambda2 implements Function2 {
    public final ComponentId powerClass;
    public final UiDeviceNorleToClassConfig state;
    public final NorleToClassActions onSelect;
    /**
     * Typed as Modifier.Companion, so only the empty base modifier can be captured here.
     */
    public final Modifier.Companion modifier;

    /**
     * Stores the arguments in declaration order and drops the changed value, which later reruns
     * never see.
     */
    public NorleToClassLambda2(ComponentId componentId, UiDeviceNorleToClassConfig uiDeviceNorleToClassConfig, NorleToClassActions norleToClassActions, Modifier.Companion modifierCompanion, int changed) {
        this.powerClass = componentId;
        this.state = uiDeviceNorleToClassConfig;
        this.onSelect = norleToClassActions;
        this.modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are rebuilt from the fixed value 1 via updateChangedFlags on each rerun.
        // changedArg is only cast to Integer, which throws on null or any other type.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComponentId componentId = this.powerClass;
        UiDeviceNorleToClassConfig uiDeviceNorleToClassConfig = this.state;
        NorleToClassActions norleToClassActions = this.onSelect;
        Modifier.Companion companion = this.modifier;
        // The field powerClass supplies the ComponentId argument.
        NorleToClassScreenKt.SelectPowerClassButton(componentId, uiDeviceNorleToClassConfig, norleToClassActions, companion, composer, $changed);
        return Unit.INSTANCE;
    }
}

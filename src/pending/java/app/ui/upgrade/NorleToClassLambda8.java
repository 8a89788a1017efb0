/*
 * Composable content lambda that draws NorleToClassScreenKt.Content for the stored component id,
 * device config and actions, or skips when nothing changed.
 */
package app.ui.upgrade;

import app.device.upgrade.UiDeviceNorleToClassConfig;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassActions;
import de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass.NorleToClassScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.device2.GarvaVoRequestType.ComponentId;

public final class NorleToClassLambda8 implements Function2 {
    public final ComponentId powerClass;
    public final UiDeviceNorleToClassConfig state;
    public final NorleToClassActions onSelect;

    /**
     * Parameters arrive as actions, config, then component id, the reverse of field order, so
     * callers must keep that order.
     */
    public NorleToClassLambda8(NorleToClassActions norleToClassActions, UiDeviceNorleToClassConfig uiDeviceNorleToClassConfig, ComponentId componentId) {
        this.powerClass = componentId;
        this.state = uiDeviceNorleToClassConfig;
        this.onSelect = norleToClassActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped when bits 0-1 of changedArg equal 2 and the composer is skipping.
        // For example, changedArg 6 gives 2 and may skip, while 1 gives 1 and draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NorleToClassActions norleToClassActions = this.onSelect;
            // Passes null for the modifier and 0 as the flags.
            NorleToClassScreenKt.Content(this.powerClass, this.state, norleToClassActions, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

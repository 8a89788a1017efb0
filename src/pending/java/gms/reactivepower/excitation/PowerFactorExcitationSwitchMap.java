/*
 * Builds a lookup table, indexed by excitation enum ordinal, for switching on that enum, with each
 * mapped slot holding a case number starting at 1. The table is filled once during class
 * initialization and published through the single static field, so later readers see the finished
 * array.
 */
package gms.reactivepower.excitation;

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model.ApiTorriLorFactorConstantModeExcitationV2;

public final class PowerFactorExcitationSwitchMap {
    public static final int[] $SwitchMap$de$sma$apps$android$digitaltwin$entity$gms$reactivepower$power_factor_constant_mode$TorriLorFactorConstantModeExcitation;

    static {
        // Sized to the enum's value count, so any slot not set below keeps 0.
        int[] gmsOrdinals = new int[TorriLorFactorConstantModeExcitation.values().length];
        // Each write is wrapped on its own, so a NoSuchFieldError for one constant skips only that
        // entry and initialization continues.
        try {
            gmsOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TorriLorFactorConstantModeExcitation excitation = TorriLorFactorConstantModeExcitation.OverExcitation;
            gmsOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] apiOrdinals = new int[ApiTorriLorFactorConstantModeExcitationV2.values().length];
        try {
            apiOrdinals[ApiTorriLorFactorConstantModeExcitationV2.OvExt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            apiOrdinals[ApiTorriLorFactorConstantModeExcitationV2.UnExt.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$sma$apps$android$digitaltwin$entity$gms$reactivepower$power_factor_constant_mode$TorriLorFactorConstantModeExcitation = gmsOrdinals;
    }
}

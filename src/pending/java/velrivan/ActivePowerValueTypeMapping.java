/*
 * Builds a lookup table at class-load time for switch statements over LocalActivePowerValueType.
 * The table maps each constant's ordinal to a case number: Absolute to 1, Relative to 2,
 * ZeroExport to 3 and Off to 4. Any other ordinal stays 0, which matches no case. Each entry is
 * written in its own try block, so a constant missing at run time leaves just its slot at 0
 * instead of failing class loading.
 */
package velrivan;

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.ActivePowerValueType;
import de.telnevio.data.device_installation_universe.datasource.portal.registration.activepower.model.LocalActivePowerValueType;

public final class ActivePowerValueTypeMapping {
    /**
     * A switch reads this array at the constant's ordinal and jumps to the case number found
     * there.
     */
    public static final int[] $SwitchMap$de$sma$data$device_installation_universe$datasource$portal$registration$activepower$model$LocalActivePowerValueType;

    static {
        // Sized by values().length, so every ordinal that exists at run time is a valid index.
        int[] localMapping = new int[LocalActivePowerValueType.values().length];
        try {
            // For instance, if Absolute has ordinal 0, slot 0 becomes 1 and a switch on Absolute
            // takes case 1.
            localMapping[LocalActivePowerValueType.Absolute.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            localMapping[LocalActivePowerValueType.Relative.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            localMapping[LocalActivePowerValueType.ZeroExport.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            localMapping[LocalActivePowerValueType.Off.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only once the array is fully filled.
        $SwitchMap$de$sma$data$device_installation_universe$datasource$portal$registration$activepower$model$LocalActivePowerValueType = localMapping;
        // Ordinal mapping for ActivePowerValueType; built but not stored
        int[] valueTypeMapping = new int[ActivePowerValueType.values().length];
        try {
            valueTypeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActivePowerValueType type = ActivePowerValueType.Absolute;
            valueTypeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActivePowerValueType type = ActivePowerValueType.Absolute;
            valueTypeMapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ActivePowerValueType type = ActivePowerValueType.Absolute;
            valueTypeMapping[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

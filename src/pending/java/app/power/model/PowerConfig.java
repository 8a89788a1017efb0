/*
 * Immutable value holding whether an energy meter is present, the active power mode and the plant
 * power rating in watts. equals and hashCode use all three fields, so two configs with the same
 * values compare equal. toString prints the rating through an external formatter.
 */
package app.power.model;

import app.gmscore.config.ActivePowerPlantPowerResult;

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode;

public final class PowerConfig {
    public final boolean hasEnergyMeter;
    public final GmsCoreActivePowerMode activePowerMode;
    public final double plantPowerRatingWatt;

    public PowerConfig(boolean hasEnergyMeter, GmsCoreActivePowerMode activePowerMode, double plantPowerRatingWatt) {
        this.hasEnergyMeter = hasEnergyMeter;
        this.activePowerMode = activePowerMode;
        this.plantPowerRatingWatt = plantPowerRatingWatt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also returns false for null, so equals(null) is false.
        if (!(other instanceof PowerConfig)) return false;
        PowerConfig activePowerConfig = (PowerConfig) other;
        return hasEnergyMeter == activePowerConfig.hasEnergyMeter
                && activePowerMode == activePowerConfig.activePowerMode
                && Double.compare(plantPowerRatingWatt, activePowerConfig.plantPowerRatingWatt) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes (meterHash*31 + modeHash)*31 + ratingHash. For example, meter true gives
        // 1231*31 = 38161 before the mode hash is added. The mode must be non-null here.
        return Double.hashCode(plantPowerRatingWatt)
                + (activePowerMode.hashCode() + (Boolean.hashCode(hasEnergyMeter) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // The rating appears in the formatter's text rather than as raw double text.
        String plantPowerRatingWattStr = ActivePowerPlantPowerResult.format(plantPowerRatingWatt);
        return "ActivePowerConfig(hasEnergyMeter=" + hasEnergyMeter + ", activePowerMode="
                + activePowerMode + ", plantPowerRatingWatt=" + plantPowerRatingWattStr + ")";
    }
}

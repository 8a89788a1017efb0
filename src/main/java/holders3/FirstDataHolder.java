/*
 * Holds one energy meter repository in a final field that is assigned once at construction.
 */
package holders3;

import domain.EnergyMeterRepository;

public final class FirstDataHolder {

    public final EnergyMeterRepository energyMeterRepository;

    public FirstDataHolder(EnergyMeterRepository energyMeterRepository) {
        this.energyMeterRepository = energyMeterRepository;
    }
}

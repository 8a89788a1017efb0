/*
 * Holds one energy meter repository in a final field that the constructor sets and nothing
 * reassigns.
 */
package holders3;

import domain.EnergyMeterRepository;

public final class SecondDataHolder {

    public final EnergyMeterRepository energyMeterRepository;

    public SecondDataHolder(EnergyMeterRepository energyMeterRepository) {
        this.energyMeterRepository = energyMeterRepository;
    }
}

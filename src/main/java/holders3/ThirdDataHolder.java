/*
 * Holds one energy meter repository, set once through the constructor and exposed as a public
 * final field.
 */
package holders3;

import domain.EnergyMeterRepository;

public final class ThirdDataHolder {

    public final EnergyMeterRepository energyMeterRepository;

    public ThirdDataHolder(EnergyMeterRepository energyMeterRepository) {
        this.energyMeterRepository = energyMeterRepository;
    }
}

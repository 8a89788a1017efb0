/*
 * Keeps an energy meter repository and a feature repository together in final fields set once by
 * the constructor, so both can be passed as one object.
 */
package holders3;

import domain.EnergyMeterRepository;

import app.featurerepository.FeatureRepository;

public final class CombinedDataHolder {

    public final EnergyMeterRepository energyMeterRepository;

    public final FeatureRepository featureRepository;

    public CombinedDataHolder(EnergyMeterRepository energyMeterRepository, FeatureRepository featureRepository) {
        this.energyMeterRepository = energyMeterRepository;
        this.featureRepository = featureRepository;
    }
}

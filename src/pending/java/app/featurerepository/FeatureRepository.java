package app.featurerepository;

import app.apierror.Resource;

import domain.features.SupportedFeatures;

import de.telnevio.apps.android.universe.repository.supportedfeature.SupportedFeatureRepositoryImpl$special$$inlined$map$1;

import flows.DataFlow;

import kotlin.Unit;

/**
 * Source of the supported-feature data for the app.
 */
public interface FeatureRepository {
    Unit refresh();

    SupportedFeatureRepositoryImpl$special$$inlined$map$1 supportedFeatureStates();

    /**
     * Each emission wraps the features in a Resource, so callers see loading and error states as
     * well.
     */
    DataFlow<Resource<SupportedFeatures>> supportedFeatures();
}

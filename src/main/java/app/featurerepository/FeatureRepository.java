/*
 * Declares access to supported features: a suspending reset, a Flow of the current features, and a
 * Flow of refresh results wrapped in Resource.
 */
package app.featurerepository;

import app.apierror.Resource;

import domain.features.SupportedFeatures;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeatureRepository {
    Object reset(Continuation<? super Unit> continuation);

    Flow<SupportedFeatures> supportedFeatures();

    Flow<Resource<SupportedFeatures>> refreshSupportedFeatures();
}

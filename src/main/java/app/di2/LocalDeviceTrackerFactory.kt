/*
 * Builds a LocalDeviceTracker for Koin, handing it the FeatureRepository resolved from the scope
 * that is performing the lookup.
 */
package app.di2

import app.featurerepository.FeatureRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session3.LocalDeviceTracker
import kotlin.Function2

class LocalDeviceTrackerFactory : Function2<Scope, ParametersHolder, LocalDeviceTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalDeviceTracker = LocalDeviceTracker(scope.get<FeatureRepository>())
}

/*
 * Builds a MeterMethodRepository from the GmsCoreRepository and FeatureRepository found in the
 * scope.
 */
package app.di2

import app.featurerepository.FeatureRepository
import gms.GmsCoreRepository
import meter.MeterMethodRepository

object ConfigAwareFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, MeterMethodRepository> {
    /**
     * Both lookups use a null qualifier, and the parameters holder p2 is ignored.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): MeterMethodRepository =
        MeterMethodRepository(
            gmsCoreRepository = p1.get(GmsCoreRepository::class, null),
            featureRepository = p1.get(FeatureRepository::class, null),
        )
}

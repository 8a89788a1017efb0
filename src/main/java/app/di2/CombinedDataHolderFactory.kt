/*
 * Builds a CombinedDataHolder for Koin from two lookups in the scope it is given: an
 * EnergyMeterRepository and a FeatureRepository.
 */
package app.di2

import holders3.CombinedDataHolder
import domain.EnergyMeterRepository
import app.featurerepository.FeatureRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Has the scope-and-parameters shape of a Koin definition and keeps no fields, so every call
 * depends only on its arguments.
 */
class CombinedDataHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CombinedDataHolder> {
    /**
     * Each call constructs a new holder, and arguments are evaluated left to right, so a failing
     * first lookup means FeatureRepository is never requested.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): CombinedDataHolder {
        // EnergyMeterRepository is resolved with parameters and FeatureRepository by class with a null
        // qualifier, in constructor order.
        return CombinedDataHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", EnergyMeterRepository::class.java), null) as EnergyMeterRepository, scope.get(FeatureRepository::class, null) as FeatureRepository)
    }
}

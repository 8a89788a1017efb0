package app.di2

import holders3.CombinedDataHolder
import domain.EnergyMeterRepository
import app.featurerepository.FeatureRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

class CombinedDataHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CombinedDataHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): CombinedDataHolder {
        // EnergyMeterRepository is resolved with p2 and FeatureRepository by class with a null
        // qualifier, in constructor order.
        return CombinedDataHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", EnergyMeterRepository::class.java), null) as EnergyMeterRepository, p1.get(FeatureRepository::class, null) as FeatureRepository)
    }
}

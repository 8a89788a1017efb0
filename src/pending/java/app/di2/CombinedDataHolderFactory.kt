package app.di2

import holders3.CombinedDataHolder
import energymeter.EnergyMeterRepository
import app.featurerepository.FeatureRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

class CombinedDataHolderFactory() : Function2<xn.a_2, un.a_2, CombinedDataHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): CombinedDataHolder {
        // EnergyMeterRepository is resolved with p2 and FeatureRepository by class with a null
        // qualifier, in constructor order.
        return CombinedDataHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", EnergyMeterRepository::class.java), null) as EnergyMeterRepository, p1.b(FeatureRepository::class, null) as FeatureRepository)
    }
}

package app.di2

import holders3.CombinedDataHolder
import app.repository.gms.GmsCoreRepository
import externalapi.EvreTroInteractors
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

class EvreTroInteractorsFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EvreTroInteractors> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): EvreTroInteractors {
        // Only the first dependency goes through ClassReferenceHelper with p2; CombinedDataHolder
        // is fetched by class with a null qualifier, and each result is cast unchecked.
        return EvreTroInteractors(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GmsCoreRepository::class.java), null) as GmsCoreRepository, p1.get(CombinedDataHolder::class, null) as CombinedDataHolder)
    }
}

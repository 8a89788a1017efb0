package app.di2

import holders3.CombinedDataHolder
import app.repository.gms.GmsCoreRepository
import externalapi.EvreTroInteractors
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

class EvreTroInteractorsFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EvreTroInteractors> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): EvreTroInteractors {
        // Only the first dependency goes through ClassReferenceHelper with parameters; CombinedDataHolder
        // is fetched by class with a null qualifier, and each result is cast unchecked.
        return EvreTroInteractors(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", GmsCoreRepository::class.java), null) as GmsCoreRepository, scope.get(CombinedDataHolder::class, null) as CombinedDataHolder)
    }
}

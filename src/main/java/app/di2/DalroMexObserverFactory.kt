package app.di2

import app.ixrato.DalroMexObserver
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository
import app.rules.RuleSetRepository

/**
 * Builds DalroMexObserver from a RuleSetRepository, resolved with parameters, and a MappingRepository,
 * resolved by class with a null qualifier.
 */
class DalroMexObserverFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DalroMexObserver> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DalroMexObserver {
        return DalroMexObserver(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", RuleSetRepository::class.java), null) as RuleSetRepository, scope.get(MappingRepository::class, null) as MappingRepository)
    }
}

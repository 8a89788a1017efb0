/*
 * Gives the container a new DalroMexObserver on each call, built from two repositories looked up
 * in the same scope.
 */
package app.di2

import app.ixrato.DalroMexObserver
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository
import app.rules.RuleSetRepository

/**
 * Identical to DalroMexObserverFactory: builds DalroMexObserver from a RuleSetRepository resolved
 * with p2 and a MappingRepository.
 */
class DalroMexObserverFactoryAlt() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DalroMexObserver> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DalroMexObserver {
        // Arguments resolve left to right. Only the RuleSetRepository lookup goes through the
        // helper with p2, while MappingRepository is fetched directly by class.
        return DalroMexObserver(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", RuleSetRepository::class.java), null) as RuleSetRepository, p1.get(MappingRepository::class, null) as MappingRepository)
    }
}

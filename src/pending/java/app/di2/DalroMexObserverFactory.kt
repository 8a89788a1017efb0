package app.di2

import app.ixrato.DalroMexObserver
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository
import app.rules.RuleSetRepository

/**
 * Builds DalroMexObserver from a RuleSetRepository, resolved with p2, and a MappingRepository,
 * resolved by class with a null qualifier.
 */
class DalroMexObserverFactory() : Function2<xn.a_2, un.a_2, DalroMexObserver> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): DalroMexObserver {
        return DalroMexObserver(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", RuleSetRepository::class.java), null) as RuleSetRepository, p1.b(MappingRepository::class, null) as MappingRepository)
    }
}

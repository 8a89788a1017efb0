package app.di2

import coroutine.DependencyHolder
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds a DependencyHolder from the GridSettingRepository resolved from p1 with p2.
 */
class DependencyHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DependencyHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DependencyHolder {
        return DependencyHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GridSettingRepository::class.java), null) as GridSettingRepository)
    }
}

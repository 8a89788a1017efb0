/*
 * Koin factory functions that each build a state holder from one dependency in the scope. One
 * builds holders2.StateHolder around a FileSource, and the other builds coroutine.StateHolder
 * around a ResetRepository.
 */
package app.di2

import coroutine.StateHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * The FileSource is looked up by class with no qualifier, and the parameters are ignored; without
 * a FileSource definition, the get call throws.
 */
class StateHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, holders2.StateHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): holders2.StateHolder {
        return holders2.StateHolder(scope.get<app.file2.FileSource>(app.file2.FileSource::class, null))
    }
}

/**
 * Builds a StateHolder from the ResetRepository resolved from p1 with p2.
 */
class ResetStateHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, StateHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): StateHolder {
        return StateHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}

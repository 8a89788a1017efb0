/*
 * Koin definition function that builds a QuestionHolder around the CoreRepository resolved from
 * the calling scope, and it ignores the parameters holder.
 */
package app.di2

import app.holder2.QuestionHolder
import app.device.repository.CoreRepository

/**
 * Factory for creating QuestionHolder instances
 * Dependencies: CoreRepository
 */
class CoreViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, QuestionHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): QuestionHolder {
        // If no unqualified CoreRepository is defined, resolution fails inside Koin before the
        // constructor runs.
        val coreRepository = scope.get(CoreRepository::class, null) as CoreRepository
        return QuestionHolder(coreRepository)
    }
}

/*
 * Koin definition function that builds an AnswerHolder from the scope's CoreRepository and ignores
 * parameters.
 */
package app.di2

import app.device.repository.CoreRepository
import app.holder2.AnswerHolder

/**
 * Factory for creating AnswerHolder instances
 * Dependencies: CoreRepository
 */
class SettingsViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AnswerHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): AnswerHolder {
        // This is the same lookup as in CoreViewModelFactory, which hands the repository to
        // QuestionHolder instead.
        val coreRepository = scope.get(CoreRepository::class, null) as CoreRepository
        return AnswerHolder(coreRepository)
    }
}

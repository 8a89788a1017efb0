package app.di2

import app.device.repository.CoreRepository
import app.holder2.AnswerHolder

/**
 * Factory for creating AnswerHolder instances
 * Dependencies: CoreRepository
 */
class SettingsViewModelFactory : Function2<xn.a_2, un.a_2, AnswerHolder> {
    /**
     * This resolves the same unqualified CoreRepository binding as the QuestionHolder factory, so
     * both holders share whatever instance the scope gives.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): AnswerHolder {
        val coreRepository = scope.b(CoreRepository::class, null) as CoreRepository
        return AnswerHolder(coreRepository)
    }
}

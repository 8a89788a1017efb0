package app.di2

import app.holder2.QuestionHolder
import app.device.repository.CoreRepository

/**
 * Factory for creating QuestionHolder instances
 * Dependencies: CoreRepository
 */
class CoreViewModelFactory : Function2<xn.a_2, un.a_2, QuestionHolder> {
    /**
     * The scope lookup passes null as the qualifier, so the unqualified CoreRepository binding is
     * used, and the cast fails if the binding has another type.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): QuestionHolder {
        val coreRepository = scope.b(CoreRepository::class, null) as CoreRepository
        return QuestionHolder(coreRepository)
    }
}

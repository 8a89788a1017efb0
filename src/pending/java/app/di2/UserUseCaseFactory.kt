package app.di2

/**
 * Builds a UserUseCase from the planning API resolved from the scope.
 */
class UserUseCaseFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.user.usecase.UserUseCase> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.user.usecase.UserUseCase {
        return app.user.usecase.UserUseCase(scope.b<app.api4.PlanningApi>(app.api4.PlanningApi::class, null))
    }
}

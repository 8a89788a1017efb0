/*
 * Koin definition that resolves PlanningApi from the scope by type, with no qualifier, and builds
 * a new UserUseCase from it.
 */
package app.di2

class UserUseCaseFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.user.usecase.UserUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.user.usecase.UserUseCase {
        return app.user.usecase.UserUseCase(scope.get<app.api4.PlanningApi>(app.api4.PlanningApi::class, null))
    }
}

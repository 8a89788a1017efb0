/*
 * Builds a UserProfileLoader around the DeviceMapperSource resolved from the Koin scope, passing
 * it as mapperSource on each call.
 */
package app.di2

import app.user.usecase.UserProfileLoader
import kotlin.jvm.functions.Function2
import plant.DeviceMapperSource

class UserProfileLoaderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = UserProfileLoader(
        mapperSource = koinScope.get(DeviceMapperSource::class, null) as DeviceMapperSource,
    )
}

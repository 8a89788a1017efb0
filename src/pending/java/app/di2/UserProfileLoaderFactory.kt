package app.di2

import app.user.usecase.UserProfileLoader
import kotlin.jvm.functions.Function2
import plant.DeviceMapperSource

/**
 * The loader's mapper source is the DeviceMapperSource found in the scope.
 */
class UserProfileLoaderFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = UserProfileLoader(
        mapperSource = koinScope.b(DeviceMapperSource::class, null) as DeviceMapperSource,
    )
}

/*
 * Koin definition that resolves DeviceIdentitySource and then PlantInfoRepository from the scope,
 * both unqualified, and passes them to DualDependency in that constructor order.
 */
package app.di2

class DualDependencyFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, plant.DualDependency> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): plant.DualDependency {
        return plant.DualDependency(scope.get<app.device.identity.DeviceIdentitySource>(app.device.identity.DeviceIdentitySource::class, null), scope.get<app.device.repository.PlantInfoRepository>(app.device.repository.PlantInfoRepository::class, null))
    }
}

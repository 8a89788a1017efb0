package app.di2

/**
 * Builds a DualDependency that needs both a device identity source and a plant info repository.
 */
class DualDependencyFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, plant.DualDependency> {
    override fun invoke(scope: xn.a_2, params: un.a_2): plant.DualDependency {
        // Both lookups are unqualified, and the order of arguments must match the DualDependency
        // constructor.
        return plant.DualDependency(scope.b<app.device.identity.DeviceIdentitySource>(app.device.identity.DeviceIdentitySource::class, null), scope.b<app.device.repository.PlantInfoRepository>(app.device.repository.PlantInfoRepository::class, null))
    }
}

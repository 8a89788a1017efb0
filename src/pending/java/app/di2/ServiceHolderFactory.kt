package app.di2

/**
 * Builds app.di.ServiceHolder from the cluster type repository.
 */
class ServiceHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, app.di.ServiceHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): app.di.ServiceHolder {
        // This is not holders.ServiceHolder, which is built elsewhere.
        return app.di.ServiceHolder(scope.b<app.device.repository.ClusterTypeRepository>(app.device.repository.ClusterTypeRepository::class, null))
    }
}

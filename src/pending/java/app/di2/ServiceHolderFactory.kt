package app.di2

/**
 * Builds app.di.ServiceHolder from the cluster type repository.
 */
class ServiceHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.di.ServiceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.di.ServiceHolder {
        // This is not holders.ServiceHolder, which is built elsewhere.
        return app.di.ServiceHolder(scope.get<app.device.repository.ClusterTypeRepository>(app.device.repository.ClusterTypeRepository::class, null))
    }
}

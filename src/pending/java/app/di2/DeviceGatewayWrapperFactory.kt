/*
 * Koin definition that looks up DeviceGateway in the scope without a qualifier and returns a
 * DeviceGatewayWrapper built around that instance.
 */
package app.di2

class DeviceGatewayWrapperFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, gateway.DeviceGatewayWrapper> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): gateway.DeviceGatewayWrapper {
        return gateway.DeviceGatewayWrapper(scope.get<repositories.DeviceGateway>(repositories.DeviceGateway::class, null))
    }
}

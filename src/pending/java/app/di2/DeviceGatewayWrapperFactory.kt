package app.di2

/**
 * Builds a DeviceGatewayWrapper around whatever DeviceGateway the scope resolves.
 */
class DeviceGatewayWrapperFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, gateway.DeviceGatewayWrapper> {
    override fun invoke(scope: xn.a_2, params: un.a_2): gateway.DeviceGatewayWrapper {
        // Resolution is unqualified, so a DeviceGateway binding must already exist in the scope.
        return gateway.DeviceGatewayWrapper(scope.b<repositories.DeviceGateway>(repositories.DeviceGateway::class, null))
    }
}

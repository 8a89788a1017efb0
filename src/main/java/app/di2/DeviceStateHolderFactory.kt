/*
 * Koin definition that resolves RepairStateSource from the scope by type, with no qualifier, and
 * hands it to a newly built DeviceStateHolder.
 */
package app.di2

class DeviceStateHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ui.state.holders.DeviceStateHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ui.state.holders.DeviceStateHolder {
        return ui.state.holders.DeviceStateHolder(scope.get<repair.RepairStateSource>(repair.RepairStateSource::class, null))
    }
}

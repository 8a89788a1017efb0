package app.di2

/**
 * Builds a DeviceStateHolder on top of the repair state source.
 */
class DeviceStateHolderFactory : kotlin.jvm.functions.Function2<xn.a_2, un.a_2, ui.state.holders.DeviceStateHolder> {
    override fun invoke(scope: xn.a_2, params: un.a_2): ui.state.holders.DeviceStateHolder {
        // A RepairStateSource binding must be resolvable without a qualifier.
        return ui.state.holders.DeviceStateHolder(scope.b<repair.RepairStateSource>(repair.RepairStateSource::class, null))
    }
}

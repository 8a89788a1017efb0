/*
 * Turns a device resource into the refresh flow and pipes all of that flow's values into the given
 * collector, with the resource itself as the device set those values carry.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import de.telnevio.apps.android.core.extensions.flatMapLatest
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * flatMapLatest step that turns the latest device resource into the refresh flow
 * and emits all of its values.
 */
internal class RefreshFlatMapLatest(
    private val useCase: RefreshGridSettingConfigUseCase
) {
    suspend operator fun invoke(
        flow: FlowCollector<Resource<Set<DeviceItem>>>,
        value: Resource<Set<DeviceItem>>
    ) {
        val mapper = DeviceSettingsMapper(
            useCase = useCase,
            previous = value
        )
        // The mapper only accepts Success, and its previous is this same value, so refreshed
        // results carry this value's devices.
        val source = value.flatMapLatest { mapper(it) }
        flow.emitAll(source)
    }
}

/*
 * Koin definition lambda that builds DocumentationViewModel from five ui.state.holders types. Each
 * is resolved by type without a qualifier and cast, and the parameters holder is ignored.
 */
package app.di2

import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import ui.state.holders.DeviceFlowHolder
import ui.state.holders.DeviceSourceHolder
import ui.state.holders.DeviceStateHolder
import ui.state.holders.DeviceStateSource
import ui.state.holders.PlantSourceHolder

/**
 * Argument names differ from the resolved types: remoteSource gets DeviceSourceHolder and
 * deviceDataSource gets DeviceStateSource. Match by type when editing.
 */
val DocumentationViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    DocumentationViewModel(
        plantHolder = scope.get(PlantSourceHolder::class, null) as PlantSourceHolder,
        deviceHolder = scope.get(DeviceFlowHolder::class, null) as DeviceFlowHolder,
        deviceDataSource = scope.get(DeviceStateSource::class, null) as DeviceStateSource,
        remoteSource = scope.get(DeviceSourceHolder::class, null) as DeviceSourceHolder,
        stateHolder = scope.get(DeviceStateHolder::class, null) as DeviceStateHolder,
    )
}

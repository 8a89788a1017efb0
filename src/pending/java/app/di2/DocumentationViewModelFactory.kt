package app.di2

import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import ui.state.holders.DeviceFlowHolder
import ui.state.holders.DeviceSourceHolder
import ui.state.holders.DeviceStateHolder
import ui.state.holders.DeviceStateSource
import ui.state.holders.PlantSourceHolder

/**
 * Resolves five holder and source bindings from the scope; each cast throws ClassCastException if
 * a binding has another type.
 */
val DocumentationViewModelFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    DocumentationViewModel(
        plantHolder = scope.b(PlantSourceHolder::class, null) as PlantSourceHolder,
        deviceHolder = scope.b(DeviceFlowHolder::class, null) as DeviceFlowHolder,
        deviceDataSource = scope.b(DeviceStateSource::class, null) as DeviceStateSource,
        remoteSource = scope.b(DeviceSourceHolder::class, null) as DeviceSourceHolder,
        stateHolder = scope.b(DeviceStateHolder::class, null) as DeviceStateHolder,
    )
}

package de.telnevio.domain.device_installation_universe.interactor.widget

import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import kotlinx.coroutines.flow.Flow
import resource.StatefulResource

/** The plant's live power (read by GetLivePowerWidgetUseCase): one reading per collection. */
interface LivePowerRepository {
    fun getLivePower(): Flow<StatefulResource<PowerWidget>>
}

package de.telnevio.apps.android.universe.repository.widget

import de.telnevio.apps.android.universe.entity.widget.PowerWidget
import de.telnevio.domain.device_installation_universe.interactor.widget.LivePowerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.StatefulResource
import widget.WidgetGaugeApi

/**
 * The plant's live power from the device's power gauge widget (WidgetGaugeApi, the plant's PV
 * power): its value is the current power, its maximum the installed peak power (W); a missing
 * value is not a number. A failed read is an error without a value.
 */
class LivePowerRepositoryImpl(private val api: WidgetGaugeApi) : LivePowerRepository {
    override fun getLivePower(): Flow<StatefulResource<PowerWidget>> = flow {
        emit(StatefulResource.Loading())
        val result = runCatching { api.fetchGaugePower(COMPONENT, TYPE) }
        val widget = result.getOrNull()?.takeIf { it.isSuccessful }?.body()
        emit(
            if (widget != null) StatefulResource.Success(PowerWidget(widget.max ?: Double.NaN, widget.value ?: Double.NaN))
            else StatefulResource.Error(exception = result.exceptionOrNull())
        )
    }

    private companion object {
        const val COMPONENT = "IGULD:SELF"
        const val TYPE = "PvProduction"
    }
}

/*
 * Exposes battery data from the v2 endpoint as flows of Resource values. The live measurements and
 * the battery list are wrapped in deferred flows and turned into SharedFlows in this class's own
 * scope, so one upstream collection serves every current subscriber. getAvailableBatteries builds
 * a fresh endpoint flow on each call, and getBattery narrows that list down to one inlet.
 */
package de.telnevio.apps.android.universe.repository.battery.v2

import app.apierror.Resource
import app.calnodor.BatteryRepositoryActions
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import battery.BatteryLiveMeasurement
import de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.BatteryApiDataSourceV2Impl as BatteryApiDataSourceV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.map
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class BatteryRepositoryV2Impl(
    private val endpoint: BatteryApiDataSourceV2
) : BatteryRepositoryActions {

    /**
     * SupervisorJob keeps one failing shared flow from cancelling the scope and the other shared
     * flows in it.
     */
    private val scope = CoroutineScope(SupervisorJob())

    // One shared poll per inlet id, created on its first call and handed to every later call.
    private val liveMeasurements = ConcurrentHashMap<String, SharedFlow<Resource<BatteryLiveMeasurement?>>>()

    /**
     * The flow builder defers the endpoint call until the first subscriber arrives.
     * WhileSubscribed stops the upstream when the last subscriber leaves and starts it again on
     * the next one. With replay 0, a new subscriber sees only values emitted after it joined.
     */
    override fun pollBatteryLiveMeasurementData(inletId: String) = liveMeasurements.computeIfAbsent(inletId) {
        flow { emitAll(endpoint.getBatteryLiveMeasurementData(inletId)) }
            .shareIn(scope = scope, started = SharingStarted.WhileSubscribed(), replay = 0)
    }

    override fun getAvailableBatteries() =
        endpoint.getBatteries(ActivePowerFallbackRequestType.ComponentId.CurrentDevice)
            .onStart { emit(Resource.Loading()) }

    // Created once, so every call hands out the same shared flow.
    private val availableBatteries by lazy {
        flow { emitAll(getAvailableBatteries()) }
            .shareIn(scope = scope, started = SharingStarted.WhileSubscribed(), replay = 0)
    }

    override fun pollAvailableBatteries() = availableBatteries

    // Picks the battery of the given inlet out of all available batteries
    override fun getBattery(inletId: String) =
        getAvailableBatteries()
            .map { resource -> resource.map { batteries -> batteries.firstOrNull { it.inletId == inletId } } }
}

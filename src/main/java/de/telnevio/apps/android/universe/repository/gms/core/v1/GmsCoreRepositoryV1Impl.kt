/*
 * Serves GMS core config and options from a two-slot cache controller backed by a remote endpoint,
 * and writes setting changes to the device as JSON patch requests. Each state is read through a
 * default state factory that pairs a remote query with a cached flow and writes results back
 * through updateFirst or updateSecond. Every setter builds an ordered list of patch items and
 * sends it in one executePatchRequest call. When the request succeeds, the cache is reset, and the
 * result is then reduced to Unit. Both factories and every cache reset share one scope on
 * Dispatchers.Default.
 */
package de.telnevio.apps.android.universe.repository.gms.core.v1

import kotlinx.coroutines.Dispatchers
import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.GmsCoreApiDataSourceV1Impl
import de.telnevio.apps.android.universe.repository.common.factory.createDefault
import app.apierror.mapToUnit
import app.gmscore.GmsCoreConfigState
import app.gmscore.GmsCoreOptions
import app.repository.gms.GmsCoreRepository
import app.result.ValueState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.gms.mapper.BooleanPatchValueFactory
import app.gms.mapper.toApiReactivePowerMode
import jsonpatch.JsonPatchItem
import reactivepower.mode.ReactivePowerMode
import statecontroller.StateController

/**
 * Slot "first" of gmsCoreCacheDataSource holds config state and slot "second" holds options. The
 * factories below depend on that pairing.
 */
internal class GmsCoreRepositoryV1Impl(
    private val endpoint: GmsCoreApiDataSourceV1Impl,
    private val gmsCoreCacheDataSource: StateController
) : GmsCoreRepository {
    /**
     * Both state factories and reset() use this scope, so cache writes and resets run off the
     * caller's coroutine. Callers do not wait for that work to finish.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The cast is unchecked, so firstState must really emit ValueState<GmsCoreConfigState>. A
     * mismatch surfaces only when an element is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private val configStateFactory = createDefault(
        remoteQuery = endpoint::getGmsCoreConfig,
        cacheQuery = { gmsCoreCacheDataSource.firstState as Flow<ValueState<GmsCoreConfigState>> },
        stateFlowSubscriber = gmsCoreCacheDataSource::updateFirst,
        coroutineScope = scope,
    )

    /**
     * This uses secondState together with updateSecond. Pairing it with the first slot would mix
     * config and options in one cache entry.
     */
    @Suppress("UNCHECKED_CAST")
    private val optionsStateFactory = createDefault(
        remoteQuery = endpoint::getGmsCoreOptions,
        cacheQuery = { gmsCoreCacheDataSource.secondState as Flow<ValueState<GmsCoreOptions>> },
        stateFlowSubscriber = gmsCoreCacheDataSource::updateSecond,
        coroutineScope = scope,
    )

    /**
     * The refresh flag is passed through unchanged. The factory decides whether the cache is
     * bypassed.
     */
    override fun observeConfigStates(refresh: Boolean): Flow<Resource<GmsCoreConfigState>> {
        return configStateFactory.load(refresh)
    }

    override fun observeOptionsStates(refresh: Boolean): Flow<Resource<GmsCoreOptions>> {
        return optionsStateFactory.load(refresh)
    }

    /**
     * This is fire-and-forget: it returns before the cache is cleared. An observer that subscribes
     * right after it can still see the old cached values.
     */
    override fun reset() {
        scope.launch {
            gmsCoreCacheDataSource.reset()
        }
    }

    /**
     * updateCacheStateOnSuccess runs before the map, so the reset is triggered by the endpoint's
     * own Resource and not by the Unit result.
     */
    override fun setGmsCorePlantPowerRatingWatt(plantPowerRatingWatt: Double): Flow<Resource<Unit>> {
        return endpoint.executePatchRequest(
            patchValues = listOf(
                JsonPatchItem(
                    ApiJsonPatchOperation.Replace,
                    "/generalSettings/plantPowerRatingWatt",
                    plantPowerRatingWatt
                )
            )
        ).updateCacheStateOnSuccess(repository = this)
            .map { resource -> resource.mapToUnit() }
    }

    /**
     * The isConstantWattModeEnabled argument is used only by ConstantPercentMode and
     * ConstantWattMode. Off ignores it, and ZeroExport uses a fixed true.
     */
    override fun setGmsCoreActivePowerMode(
        mode: GmsCoreActivePowerMode,
        isConstantWattModeEnabled: Boolean
    ): Flow<Resource<Unit>> {
        // The items are sent in list order, and each branch lists its disable steps before its
        // enable steps. For example, ConstantWattMode with isConstantWattModeEnabled = false sends
        // four items: zero export false, percent mode false, the factory item built from false,
        // and then watt mode true.
        return endpoint.executePatchRequest(
            patchValues = when (mode) {
                // order of patch modes must be:
                // 1. set any flag that shouldn't be active to false (disable them)
                // -> now all flags are false (no mode enabled)
                // 2. set the flag that should be active to true (enable it)

                GmsCoreActivePowerMode.Off -> listOf(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantWattModeEnabled",
                        value = false
                    ),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantPercentModeEnabled",
                        value = false
                    ),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isPhaseWiseZeroExportEnabled",
                        value = false
                    ),
                )
                // This branch switches off the other two flags first. The factory item follows,
                // and the last item sets percent mode to true.
                GmsCoreActivePowerMode.ConstantPercentMode -> listOf(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isPhaseWiseZeroExportEnabled",
                        value = false
                    ),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantWattModeEnabled",
                        value = false
                    ),
                    BooleanPatchValueFactory.create(isConstantWattModeEnabled),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantPercentModeEnabled",
                        value = true
                    ),
                )
                // This mirrors the percent branch with the roles of the watt and percent flags
                // swapped.
                GmsCoreActivePowerMode.ConstantWattMode -> listOf(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isPhaseWiseZeroExportEnabled",
                        value = false
                    ),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantPercentModeEnabled",
                        value = false
                    ),
                    BooleanPatchValueFactory.create(isConstantWattModeEnabled),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantWattModeEnabled",
                        value = true
                    ),
                )
                // Unlike the other branches, this one sets isConstantPercentModeEnabled to true,
                // and it also sets isPhaseWiseZeroExportEnabled to true. It passes a fixed true to
                // BooleanPatchValueFactory instead of the parameter.
                GmsCoreActivePowerMode.ZeroExport -> listOf(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantWattModeEnabled",
                        value = false
                    ),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isConstantPercentModeEnabled",
                        value = true
                    ),
                    BooleanPatchValueFactory.create(true),
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isPhaseWiseZeroExportEnabled",
                        value = true
                    ),
                )
            }
        ).updateCacheStateOnSuccess(repository = this)
            .map { resource -> resource.mapToUnit() }
    }

    /**
     * This takes no arguments and always sends exactly one factory-built item with the value
     * false.
     */
    override fun setGmsCoreLoopType(): Flow<Resource<Unit>> {
        return endpoint.executePatchRequest(
            patchValues = listOf(
                BooleanPatchValueFactory.create(value = false)
            )
        ).updateCacheStateOnSuccess(repository = this)
            .map { resource -> resource.mapToUnit() }
    }

    /**
     * The mode is converted to its API form by toApiReactivePowerMode. The location is always
     * patched to the fixed string "Inverter" in the same request.
     */
    override fun setGmsCoreReactivePowerMode(mode: ReactivePowerMode.ModeSetting): Flow<Resource<Unit>> {
        return endpoint.executePatchRequest(
            patchValues = listOf(
                JsonPatchItem(
                    operation = ApiJsonPatchOperation.Replace,
                    path = "/reactivePowerSettings/reactivePowerModeGridOperatorFeedIn",
                    value = mode.toApiReactivePowerMode()
                ),
                JsonPatchItem(
                    operation = ApiJsonPatchOperation.Replace,
                    path = "/reactivePowerSettings/locationOfReactivePowerMode",
                    value = "Inverter"
                ),
            )
        ).updateCacheStateOnSuccess(repository = this)
            .map { resource -> resource.mapToUnit() }
    }

    /**
     * The cloud-control flag is only sent when the cloud is being enabled. When the cloud is
     * disabled, that argument is ignored.
     */
    override fun setGmsCoreIsSmaCloudEnabled(
        isSmaCloudEnabled: Boolean,
        isCloudControlSettingEnabled: Boolean
    ): Flow<Resource<Unit>> {
        return endpoint.executePatchRequest(
            patchValues = buildList {
                add(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSettings/isSmaCloudEnabled",
                        value = isSmaCloudEnabled,
                    )
                )
                // Here (false, true) yields one item, only the isSmaCloudEnabled flag. (true,
                // false) yields two items: the flag, then the factory item built from false.
                if (isSmaCloudEnabled) {
                    add(
                        BooleanPatchValueFactory.create(value = isCloudControlSettingEnabled)
                    )
                }
            }
        ).updateCacheStateOnSuccess(repository = this)
            .map { resource -> resource.mapToUnit() }
    }

    // Once a patch request succeeds, the cached states are reset so they get reloaded.
    private fun <T> Flow<Resource<T>>.updateCacheStateOnSuccess(
        repository: GmsCoreRepositoryV1Impl
    ): Flow<Resource<T>> {
        // reset() only launches the clearing on the repository scope. The successful Resource
        // continues downstream without waiting for the cache to be cleared.
        return onSuccess { repository.reset() }
    }
}

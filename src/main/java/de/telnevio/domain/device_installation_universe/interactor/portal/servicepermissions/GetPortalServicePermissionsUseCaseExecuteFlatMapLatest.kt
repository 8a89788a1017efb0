/*
 * Turns a set of supported features into a stream of portal service permission settings for three
 * features: portal sync, local update and sub-device update. For each feature it checks support
 * and then either narrows the repository's configuration stream to one Boolean, keeping the same
 * Resource state, or uses a single Success(false). The three streams are combined into one
 * configuration, repeated equal results are dropped, and everything is forwarded into the given
 * collector.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.servicepermissions

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import app.device.FeatureChecks
import featureconditions.FeatureCondition
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import update.LocalUpdateConfiguration
import portal.PortalAccessConfiguration
import portalconfig.PortalConfigRepository
import app.portal2.PortalServicePermissionsConfiguration
import app.portal2.PortalServicePermissionsItemState
import app.apierror.Resource
import subdevice2.SetAccessRequest

/**
 * Only the repository is held, and each call builds fresh streams from it, so nothing is kept
 * between calls.
 */
class GetPortalServicePermissionsUseCaseExecuteFlatMapLatest constructor(private val dependencies: PortalConfigRepository) {
    // Emits the service permission states for the features the device supports;
    // features that are not supported report a disabled state.
    public suspend operator fun invoke(collector: FlowCollector<Resource<PortalServicePermissionsConfiguration>>, upstreamValue: SupportedFeatures) {
        val hasPortalCommunication: Boolean = FeatureChecks.hasFeature(upstreamValue, FeatureType.PortalCommunication, FeatureCondition.Default)
        // Local update is checked against the Local variant condition, while the other two
        // features use the Default condition.
        val hasLocalUpdate: Boolean = FeatureChecks.hasFeature(upstreamValue, FeatureType.LocalUpdate, FeatureCondition.Variant.Local)
        val hasSubDeviceupdate: Boolean = FeatureChecks.hasFeature(upstreamValue, FeatureType.SubDeviceUpdate, FeatureCondition.Default)
        // Only the state and the single flag pass through; a null configuration leaves a null
        // flag. An unsupported feature gets a one-shot Success(false), because combine emits
        // nothing until every source has emitted at least once.
        val portalSyncEnabled: Flow<Resource<Boolean>> = if (hasPortalCommunication) dependencies.portalAccess.access().map { result: Resource<PortalAccessConfiguration> ->
            when (result) {
                is Resource.Loading -> Resource.Loading(result.value?.portalSyncEnabled)
                is Resource.Success -> Resource.Success(result.value?.portalSyncEnabled)
                is Resource.Empty -> Resource.Empty(result.value?.portalSyncEnabled)
                is Resource.Error -> Resource.Error(result.reason, result.throwable, result.value?.portalSyncEnabled)
            }
        } else flowOf(Resource.Success(false))
        // Same narrowing as for portal sync, taking the local automatic update flag.
        val localUpdateEnabled: Flow<Resource<Boolean>> = if (hasLocalUpdate) dependencies.servicePermissionSource.localUpdate().map { result: Resource<LocalUpdateConfiguration> ->
            when (result) {
                is Resource.Loading -> Resource.Loading(result.value?.automaticUpdateLocal)
                is Resource.Success -> Resource.Success(result.value?.automaticUpdateLocal)
                is Resource.Empty -> Resource.Empty(result.value?.automaticUpdateLocal)
                is Resource.Error -> Resource.Error(result.reason, result.throwable, result.value?.automaticUpdateLocal)
            }
        } else flowOf(Resource.Success(false))
        // Same narrowing again, taking the automatic update flag for devices.
        val subDeviceUpdateEnabled: Flow<Resource<Boolean>> = if (hasSubDeviceupdate) dependencies.servicePermissionSource.subDeviceUpdate().map { result: Resource<SetAccessRequest> ->
            when (result) {
                is Resource.Loading -> Resource.Loading(result.value?.automaticUpdateDevices)
                is Resource.Success -> Resource.Success(result.value?.automaticUpdateDevices)
                is Resource.Empty -> Resource.Empty(result.value?.automaticUpdateDevices)
                is Resource.Error -> Resource.Error(result.reason, result.throwable, result.value?.automaticUpdateDevices)
            }
        } else flowOf(Resource.Success(false))
        // Every source emission recomputes the result from the latest value of all three, and
        // distinctUntilChanged drops a result equal to the previous one.
        val permissions: Flow<Resource<PortalServicePermissionsConfiguration>> = combine(portalSyncEnabled, localUpdateEnabled, subDeviceUpdateEnabled) { portalSync, localUpdate, subDeviceUpdate ->
            // While any source is still loading the combined result stays loading;
            // otherwise values that are not a success count as disabled.
            if (localUpdate !is Resource.Loading && subDeviceUpdate !is Resource.Loading && portalSync !is Resource.Loading) {
                // A cached value is ignored unless the state is Success, so Error(value = true) or
                // Empty(true) both become false, as does Success(null).
                val portalSyncValue: Boolean = (portalSync as? Resource.Success<Boolean>)?.value ?: false
                val localUpdateValue: Boolean = (localUpdate as? Resource.Success<Boolean>)?.value ?: false
                val subDeviceUpdateValue: Boolean = (subDeviceUpdate as? Resource.Success<Boolean>)?.value ?: false
                // The order is portal sync, sub-device update, local update; each item pairs the
                // enabled flag with whether the feature is supported.
                Resource.Success(
                    PortalServicePermissionsConfiguration(
                        PortalServicePermissionsItemState(portalSyncValue, hasPortalCommunication),
                        PortalServicePermissionsItemState(subDeviceUpdateValue, hasSubDeviceupdate),
                        PortalServicePermissionsItemState(localUpdateValue, hasLocalUpdate)
                    )
                )
            } else {
                // The loading result carries no partial configuration.
                Resource.Loading<PortalServicePermissionsConfiguration>(null)
            }
        }.distinctUntilChanged()
        // Suspends until the combined stream completes, which happens only after all three sources
        // complete.
        collector.emitAll(permissions)
    }
}

/*
 * Turns a stream of options resources into a stream of booleans that say whether the backup
 * reserve feature is listed, keeping each resource's state (success, empty, loading or error).
 */
package de.telnevio.domain.device_installation_universe.interactor.energymanagment

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.welbedex.options.WelbeDexFeature
import welbedex.WelbeDexOptions
import kotlinx.coroutines.flow.FlowCollector

class CheckBackupReserveSupportedMapCollector(
    private val collector: FlowCollector<Resource<Boolean>>
) : FlowCollector<Resource<WelbeDexOptions>> {
    override suspend fun emit(resource: Resource<WelbeDexOptions>) {
        val backupReserveSupported = when (resource) {
            is Resource.Success -> {
                Resource.Success(resource.value.features.contains(WelbeDexFeature.BackupReserve))
            }
            is Resource.Empty -> {
                // Empty, Loading and Error may carry no options, and then the result stays null
                // rather than false, so a consumer can tell an unknown answer from an unsupported
                // feature.
                Resource.Empty(resource.value?.features?.contains(WelbeDexFeature.BackupReserve))
            }
            is Resource.Loading -> {
                Resource.Loading(resource.value?.features?.contains(WelbeDexFeature.BackupReserve))
            }
            is Resource.Error -> {
                // Reason and throwable pass through unchanged, and only the carried value is
                // mapped.
                Resource.Error(
                    resource.reason,
                    value = resource.value?.features?.contains(WelbeDexFeature.BackupReserve),
                    throwable = resource.throwable
                )
            }
        }

        // Emits exactly one result per upstream item, in upstream order.
        collector.emit(backupReserveSupported)
    }
}

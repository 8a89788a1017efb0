package app.device.repository

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cluster type chosen for the device being installed (primary, secondary or sub-device), kept
 * in memory for the running installation; null until one is saved or after [clear].
 */
class ClusterTypeRepositoryImpl : ClusterTypeRepository {
    private val clusterType = MutableStateFlow<ClusterType?>(null)

    override suspend fun clear() {
        clusterType.value = null
    }

    override fun clusterTypeFlow(): Flow<ClusterType?> = clusterType

    override suspend fun saveClusterType(clusterType: ClusterType) {
        this.clusterType.value = clusterType
    }
}

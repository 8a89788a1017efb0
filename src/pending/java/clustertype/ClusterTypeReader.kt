/*
 * Reads the stored cluster type name from DataStore preferences and turns it into a ClusterType
 * enum value, returning null when nothing is stored.
 */
package clustertype

import androidx.datastore.preferences.core.Preferences
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import de.telnevio.data.device_installation_universe.datasource.clustertype.ClusterTypeStorageCacheDataSourceImpl

internal class ClusterTypeReader : (Preferences) -> ClusterType? {

    override fun invoke(preferences: Preferences): ClusterType? {
        val clusterType = preferences[ClusterTypeStorageCacheDataSourceImpl.clusterTypeKey]

        if (clusterType == null) {
            return null
        }

        // valueOf needs the exact constant name; an unknown name prints its stack trace and yields
        // null.
        try {
            return ClusterType.valueOf(clusterType)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }

        return null
    }
}

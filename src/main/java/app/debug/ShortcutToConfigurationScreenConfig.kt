/*
 * Nested debug setting holding one nullable cluster type, read from the clusterType key.
 */
package app.debug

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType

data class ShortcutToConfigurationScreenConfig(
    @SerializedName("clusterType")
    val clusterType: ClusterType?,
)

/*
 * Groups small state helpers: mapping portal access properties to a configuration, wrapping a
 * float in parcelable snapshot state, and implementing zza from ThreadLocalValueSource.
 */
package compose.state

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import app.support.ThreadLocalValueSource
import portal.PortalAccessConfiguration
import api.portal.access.PortalAccessProperties
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.k5_2

object ComposeStateMappers : ThreadLocalValueSource {
    /**
     * Returns null when portalSyncEnabled is null; otherwise it wraps that value in a new
     * configuration.
     */
    fun PortalAccessProperties.toBooleanUiState(): PortalAccessConfiguration? =
        this.portalSyncEnabled?.let { PortalAccessConfiguration(it) }

    /**
     * Each call returns a new state holder seeded with value.
     */
    fun floatStateOf(value: Float): ParcelableSnapshotMutableFloatState {
        return ParcelableSnapshotMutableFloatState(value)
    }

    override fun zza(): Any? = (h5_2.s.get() as k5_2).zzf()
}

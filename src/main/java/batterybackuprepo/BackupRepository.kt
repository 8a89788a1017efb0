/*
 * Declares the backup type's reads and its write: reset returns nothing, while both reads take a
 * forceRefresh flag and, like the type write, return a Flow of Resource.
 */
package batterybackuprepo

import app.apierror.Resource
import app.battery2.TalviDorData
import app.battery2.TalviDorOptions
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import kotlinx.coroutines.flow.Flow

/** The device's battery backup (implemented by TalviDorRepositoryV2Impl). */
interface BackupRepository {
    fun reset()

    fun getTalviDorOptions(forceRefresh: Boolean): Flow<Resource<TalviDorOptions>>

    fun getTalviDor(forceRefresh: Boolean): Flow<Resource<TalviDorData>>

    fun setTalviDorType(type: TalviDorType): Flow<Resource<Unit>>
}

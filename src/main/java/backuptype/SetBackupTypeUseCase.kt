package backuptype

import app.apierror.Resource
import batterybackuprepo.BackupRepository
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import kotlinx.coroutines.flow.Flow

/**
 * Writes the backup type to the device (for BackupSettingsViewModel): the
 * battery backup's JSON Patch of /backupType, the device task and the read-back of BackupRepository.
 */
class SetBackupTypeUseCase(private val backupRepository: BackupRepository) {
    fun execute(type: TalviDorType): Flow<Resource<Unit>> = backupRepository.setTalviDorType(type)
}

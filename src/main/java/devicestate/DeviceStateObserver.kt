package devicestate

import afci.AfciRepository
import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import kotlinx.coroutines.flow.Flow

/** The AFCI settings screen's access to the device's arc-fault configuration. */
class DeviceStateObserver(private val afciRepository: AfciRepository) {

    /** Writes the restart type to the device; the flow reports the write's progress and result. */
    fun setAfciRestartType(restartType: AfciRestartType): Flow<Resource<Unit>> =
        afciRepository.setRestartType(restartType)
}

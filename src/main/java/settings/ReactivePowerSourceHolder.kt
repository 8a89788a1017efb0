package settings

import app.apierror.Resource
import app.repository.gms.GmsCoreRepository
import kotlinx.coroutines.flow.Flow
import reactivepower.mode.ReactivePowerMode

/**
 * The reactive power core settings' mode write (for the core settings view model and its
 * submit actions): the mode is written to the gms-core twin.
 */
class ReactivePowerSourceHolder(private val gmsCoreRepository: GmsCoreRepository) {
    fun setMode(mode: ReactivePowerMode.ModeSetting): Flow<Resource<Unit>> = gmsCoreRepository.setGmsCoreReactivePowerMode(mode)
}

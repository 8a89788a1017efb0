package gms

import app.apierror.Resource
import app.gmscore.GmsCoreConfigState
import app.repository.gms.GmsCoreRepository
import kotlinx.coroutines.flow.Flow

/**
 * The device's grid management settings (the GMS screens' view models
 * read them through [getGmsConfig], a retry reads them again from the device).
 */
class GmsConfigurationInteractor(private val gmsCoreRepository: GmsCoreRepository) {
    fun getGmsConfig(refresh: Boolean): Flow<Resource<GmsCoreConfigState>> = gmsCoreRepository.observeConfigStates(refresh)
}

package app.portal

import app.device.repository.FeatureRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the portal registration's system name, location and permissions for the later steps (for
 * the installation's run, like the plant data); the system name step fills it.
 */
class PortalSystemConfigurationStore : FeatureRepository {
    private val state = MutableStateFlow<PortalSystemConfiguration?>(null)

    override fun configuration() = state

    override suspend fun save(portalSystemConfiguration: PortalSystemConfiguration) {
        state.value = portalSystemConfiguration
    }

    override suspend fun clear() {
        state.value = null
    }
}

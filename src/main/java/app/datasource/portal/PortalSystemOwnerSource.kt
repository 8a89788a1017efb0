package app.datasource.portal

import kotlinx.coroutines.flow.Flow
import portal.owner.PortalSystemOwnerConfiguration

/**
 * Interface for observing and updating saved portal system owner information.
 */
internal interface PortalSystemOwnerSource {
    /**
     * Observes saved portal system information.
     *
     * @return A [Flow] that emits the saved [PortalSystemOwnerConfiguration].
     */
    fun observePortalSystemOwnerConfig(): Flow<PortalSystemOwnerConfiguration?>

    /**
     * Updates the saved portal system information.
     *
     * @param configuration The new [PortalSystemOwnerConfiguration] to update.
     */
    suspend fun updatePortalSystemOwnerConfig(configuration: PortalSystemOwnerConfiguration)

    /**
     * Clears the saved portal system information.
     */
    suspend fun clearPortalSystemOwnerConfig()
}

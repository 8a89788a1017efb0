package portal.owner

import de.telnevio.apps.android.api.entity.commissioning.pelridor.talvatra.PlantCreatorRole

/** Defines the Owner configuration within the PortalSystemConfiguration
 *
 * @param plantCreatorRole The role of the creator of the system
 * @param portalSystemConfigOwnerDetails The CustomOwner of the System, if any
 */
data class PortalSystemOwnerConfiguration(
    val plantCreatorRole: PlantCreatorRole,
    val portalSystemConfigOwnerDetails: PortalSystemConfigOwnerDetails?,
)

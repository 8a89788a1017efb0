package response

import de.telnevio.domain.device_installation_universe.entity.commissioningsupport.DeviceType

/**
 * The model tags supported for (native) commissioning, per device family; a family the
 * configuration does not list has no entry or a null list.
 */
data class ModelTagsResponse(val tags: Map<DeviceType, List<Int>?>)

package app.adapter

import de.telnevio.data.remoteconfig.repository.DeviceImageRepositoryImpl
import de.telnevio.domain.device_installation_universe.entity.commissioningsupport.DeviceType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import devicemodel.ModelTagId

/**
 * Maps remote config data to map keyed by model tag id mapped to image identifier.
 *
 * @param repository The device image repository containing device image mappings.
 */
internal class RemoteConfigMapper(
    private val repository: DeviceImageRepositoryImpl
) : (Map.Entry<DeviceType, List<Int>>) -> Map<ModelTagId, ImageIdentifier> {

    /**
     * Every model tag id in the entry gets the same image identifier, looked up once per id from
     * the entry's device type. An empty id list yields an empty map, and a repeated id keeps only
     * one pair.
     */
    override fun invoke(entry: Map.Entry<DeviceType, List<Int>>): Map<ModelTagId, ImageIdentifier> {
        val (deviceType, modelTagIds) = entry

        return modelTagIds.associate { modelTagId ->
            ModelTagId(modelTagId) to repository.toImageIdentifier(deviceType)
        }
    }
}

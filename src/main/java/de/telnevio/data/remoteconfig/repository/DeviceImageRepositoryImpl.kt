/*
 * Maps model tags to device image identifiers using the per-device-type tag lists in the settings
 * from remoteConfigSource. Both public methods return cold flows that emit Loading, then Success.
 * Settings are fetched anew on each collection, and a failure in getSettings reaches the collector
 * after Loading.
 */
package de.telnevio.data.remoteconfig.repository

import de.telnevio.domain.device_installation_universe.entity.commissioningsupport.DeviceType
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import app.device.repository.DeviceImageRepository
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.screen.ScreenDependencies
import model.ModelTagId

class DeviceImageRepositoryImpl(
    private val remoteConfigSource: ScreenDependencies,
) : DeviceImageRepository {
    override fun getDeviceImageIdentifier(modelTagIds: List<ModelTagId>): Flow<Resource<Map<ModelTagId, ImageIdentifier>>> =
        flow {
            emit(Resource.Loading(null))
            val imageIdentifiers = getImageIdentifierFromRemoteConfig(modelTagIds)
            emit(Resource.Success(imageIdentifiers))
        }

    override fun getDeviceImageIdentifier(modelTag: ModelTagId?): Flow<Resource<ImageIdentifier>> = flow {
        emit(Resource.Loading(null))
        val imageIdentifier = getImageIdentifierFromRemoteConfig(modelTag)
        emit(Resource.Success(imageIdentifier))
    }

    private suspend fun getImageIdentifierFromRemoteConfig(
        modelTagIds: List<ModelTagId>
    ): Map<ModelTagId, ImageIdentifier> = remoteConfigSource
        .getSettings()
        .tags
        .asSequence()
        .map { (type, tags) -> tags.orEmpty().associate { ModelTagId(it) to type.toImageIdentifier() }.entries }
        .flatten()
        .associateBy({ it.key }, { it.value })
        .filter { modelTagIds.contains(ModelTagId(it.key.value)) }

    private suspend fun getImageIdentifierFromRemoteConfig(modelTag: ModelTagId?): ImageIdentifier =
        remoteConfigSource
            .getSettings()
            .tags
            .firstNotNullOfOrNull { (type, tags) -> type.takeIf { modelTag?.value in tags.orEmpty() } }
            .toImageIdentifier()

    private fun DeviceType?.toImageIdentifier() =
        when (this) {
            null -> ImageIdentifier.Unknown
            DeviceType.BattleCat -> ImageIdentifier.DeviceBattleCat
            DeviceType.Lynx -> ImageIdentifier.DeviceLynx
            DeviceType.Duncan -> ImageIdentifier.DeviceDuncan
        }
}

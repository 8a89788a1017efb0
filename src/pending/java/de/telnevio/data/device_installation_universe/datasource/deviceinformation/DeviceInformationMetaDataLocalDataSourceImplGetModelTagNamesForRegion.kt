package de.telnevio.data.device_installation_universe.datasource.deviceinformation

import de.telnevio.data.device_installation_universe.datasource.deviceinformation.model.LocalDeviceRegion
import de.telnevio.domain.device_installation_universe.entity.powerselect.DeviceRegion
import device.information.LocalDeviceInformation
import kotlinx.coroutines.flow.FlowCollector
import locale.LocaleResolver
import mapping.ItemsMapper
import app.model2.ModelTagName
import app.apierror.Resource

/**
 * Emits Loading first, then exactly one terminal Error or Success to the collector.
 */
internal suspend fun DeviceInformationMetaDataLocalDataSourceImpl.getModelTagNamesForRegion(
    region: DeviceRegion,
    collector: FlowCollector<Resource<List<ModelTagName>>>
){
    collector.emit(Resource.Loading(null))

    val localizedObject = fileDataSource.loadLocalizedObject<Map<String, LocalDeviceInformation>>(
        R.string.file_name_local_device_information,
        LocaleResolver.getLocale(context),
        ItemsMapper()
    )

    // Keep only the model tags whose device information lists the given region
    val modelTagNames = localizedObject
        ?.filter { (_, localDeviceInformation) ->
            localDeviceInformation.regions
                ?.mapNotNull { region ->
                    when (region) {
                        LocalDeviceRegion.JP -> DeviceRegion.JP
                        LocalDeviceRegion.MOW -> DeviceRegion.MOW
                        LocalDeviceRegion.US -> DeviceRegion.US
                        // Null region entries map to null and are dropped by mapNotNull, so they
                        // never count as a match; a null regions list becomes empty and excludes
                        // that entry.
                        null -> null
                    }
                }
                .orEmpty()
                .contains(region)
        }
        ?.keys
        ?.map(::ModelTagName)

    // A failed load (null map) and a load with no match for the region both end as Error, so
    // Success never carries an empty list.
    if (modelTagNames.isNullOrEmpty()) {
        collector.emit(Resource.Error())
    } else {
        collector.emit(Resource.Success(modelTagNames))
    }
}

/*
 * Looks up localized device names for a list of model tag ids and reports the outcome as a cold
 * flow of Resource states. Each collection emits Loading first, then loads the name table for the
 * resolved locale through the file loader, and ends with one Error or one Success.
 */
package de.telnevio.data.device_installation_universe.datasource.firmware

import android.content.Context
import de.telnevio.data.device_installation_universe.datasource.common.files.FileLocalizationLoaderImpl
import de.telnevio.installer.R
import device.information.LocalDeviceInformationMetaData
import firmware.meta.FirmwareDeviceNameRequest
import firmware.meta.FirmwareMetaDataDataSource
import java.util.Locale
import kotlinx.coroutines.flow.flow
import locale.LocaleResolver
import app.model2.ModelTagName
import model.ModelTagId
import app.apierror.Resource

class FirmwareMetaDataLocalDataSourceImpl(
    private val context: Context,
    private val fileDataSource: FileLocalizationLoaderImpl<LocalDeviceInformationMetaData, Map<String, String>>
) : FirmwareMetaDataDataSource {
    override fun getDeviceNames(modelTagIds: List<ModelTagId>) = flow {
        emit(Resource.Loading(null))
        // An empty request fails at once, so the flow emits Loading then Error and never reads the
        // resource.
        if (modelTagIds.isEmpty()) {
            emit(Resource.Error())
            return@flow
        }
        val resolvedLanguage: Locale = LocaleResolver.resolve(context)

        val deviceNames = fileDataSource.loadLocalizedObject(
            resId = R.raw.deviceinformation,
            newLocale = resolvedLanguage,
            objectMapping = FirmwareDeviceNameRequest()
        )
        val resultMap = buildMap<ModelTagId, ModelTagName> {
            modelTagIds.forEach { modelTagId ->
                val modelTagIdValue = modelTagId.value
                // Ids are matched by the string form of their value; an id without an entry, or
                // every id when the loader returns null, is left out rather than failing.
                deviceNames?.get(modelTagIdValue.toString())
                    ?.let { put(ModelTagId(modelTagIdValue), ModelTagName(it)) }
            }
        }

        // Success means at least one name was found; for example, three ids with one known name
        // yield a one-entry map.
        if (resultMap.isEmpty()) {
            emit(Resource.Error())
        } else {
            emit(Resource.Success(resultMap))
        }
    }
}

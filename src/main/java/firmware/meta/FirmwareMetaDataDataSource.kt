package firmware.meta

import app.apierror.Resource
import app.model2.ModelTagName
import kotlinx.coroutines.flow.Flow
import model.ModelTagId

/** The model names of the firmware metadata, by model tag. */
interface FirmwareMetaDataDataSource {
    fun getDeviceNames(modelTagIds: List<ModelTagId>): Flow<Resource<Map<ModelTagId, ModelTagName>>>
}

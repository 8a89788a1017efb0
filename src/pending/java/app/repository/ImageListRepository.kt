/*
 * Stores and reads customer images through source.topic, translating between CustomerImage rows
 * and CustomerImageEntity by image id and URI. Write methods return Success(true) once the store
 * call returns; any exception from the store reaches the caller.
 */
package app.repository

import contract.PlantMetadataApi
import de.telnevio.apps.android.core.Success
import app.holder3.TopicHolder
import app.model.CustomerImageEntity
import customer.data.CustomerImage
import de.telnevio.apps.android.core.ApiResult as AppResult

class ImageListRepository(private val source: TopicHolder) : PlantMetadataApi {
    override fun clear(): Success<Boolean> {
        source.topic.deleteAll()
        return Success(true)
    }

    override fun delete(id: String): Success<Boolean> {
        // Success(true) is returned whether or not a row with this id existed.
        source.topic.deleteById(id)
        return Success(true)
    }

    override fun saveList(list: ArrayList<CustomerImageEntity>): Success<Boolean> {
        // Only imageId and imageUri are copied into each stored row.
        source.topic.insertAll(list.map { CustomerImage(it.imageId, it.imageUri) })
        return Success(true)
    }

    override fun getList(): AppResult<List<CustomerImageEntity>> {
        return Success(source.topic.getAll().map { CustomerImageEntity(it.imageId, it.imageUri) })
    }
}

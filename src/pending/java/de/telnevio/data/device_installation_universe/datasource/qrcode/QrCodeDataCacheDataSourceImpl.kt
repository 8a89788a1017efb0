/*
 * Persists four QR scan values (pic, rid, serial number and tag id) in a Preferences DataStore and
 * exposes each as a flow read from the store's data. saveData writes all four in a single edit and
 * reset removes all four in a single edit, so the stored values change together rather than one by
 * one.
 */
package de.telnevio.data.device_installation_universe.datasource.qrcode

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import de.telnevio.data.device_installation_universe.datasource.common.datastore.distinctByKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.ModelTagId
import app.qrcode.QrCodeCacheSource

class QrCodeDataCacheDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : QrCodeCacheSource {

    override suspend fun reset() {
        dataStore.edit {
            it.remove(picKey)
            it.remove(ridKey)
            it.remove(serialNumberKey)
            it.remove(tagIdKey)
        }
    }

    /**
     * The stored Int is wrapped in ModelTagId only when it is present, and a missing key stays
     * null.
     */
    override fun observeTagId(): Flow<ModelTagId?> = dataStore.data
        .distinctByKey(tagIdKey)
        .map {
            it?.let { tag ->
                ModelTagId(tag)
            }
        }

    override fun observeSerialNumber(): Flow<String?> = dataStore.data
        .distinctByKey(serialNumberKey)

    override suspend fun saveData(
        pic: String,
        rid: String,
        serialNumber: String,
        tagId: Int
    ) {
        dataStore.edit {
            it[picKey] = pic
            it[ridKey] = rid
            it[serialNumberKey] = serialNumber
            it[tagIdKey] = tagId
        }
    }

    override fun observeRid(): Flow<String?> = dataStore.data
        .distinctByKey(ridKey)

    override fun observePic(): Flow<String?> = dataStore.data
        .distinctByKey(picKey)

    /**
     * These names identify the values on disk, so renaming one leaves values already saved under
     * the old name unread.
     */
    private companion object {
        val picKey = stringPreferencesKey("pic")
        val ridKey = stringPreferencesKey("rid")
        val serialNumberKey = stringPreferencesKey("serialNumber")
        val tagIdKey = intPreferencesKey("tagId")
    }
}

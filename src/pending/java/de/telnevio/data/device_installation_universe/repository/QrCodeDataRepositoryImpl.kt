/*
 * Wraps a QR code cache source, passing clear and save calls straight through and exposing its
 * flows with consecutive duplicates removed. observeTagId also folds a missing tag and the id -1
 * into null. observeQrCodePicRid pairs the latest values of two cache flows into a single picture
 * state.
 */
package de.telnevio.data.device_installation_universe.repository

import app.device.repository.CoreRepository
import app.installation.DevicePictureState
import model.ModelTagId
import app.qrcode.QrCodeCacheSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class QrCodeDataRepositoryImpl(
    private val cacheDataSource: QrCodeCacheSource
) : CoreRepository {

    override suspend fun clearCache() = cacheDataSource.clearCache()

    // A tag id of -1 means no tag has been scanned
    override fun observeTagId(): Flow<ModelTagId?> {
        // A null value and id -1 both map to null before distinctUntilChanged, so switching
        // between them emits nothing new.
        return cacheDataSource.observeTagId()
            .map { if (it == null || it.id == -1) null else it }
            .distinctUntilChanged()
    }

    override fun observeQrCodeData(): Flow<String?> {
        return cacheDataSource.tagIdFlow().distinctUntilChanged()
    }

    override suspend fun saveQrCodeData(sn: String, pic: String, pin: String, id: Int) {
        cacheDataSource.saveQrCode(sn, pic, pin, id)
    }

    /**
     * combine emits only after both flows have produced a value; for example, a non-null tagId
     * with a null modelId gives DevicePictureNotSet, and only two non-null values give
     * PictureData.
     */
    override fun observeQrCodePicRid(): Flow<DevicePictureState> = combine(
        cacheDataSource.errorFlow(),
        cacheDataSource.scanResultFlow()
    ) { tagId, modelId ->
            if (tagId != null && modelId != null) DevicePictureState.PictureData(tagId, modelId) else DevicePictureState.DevicePictureNotSet
        }.distinctUntilChanged()
}

/*
 * Reads a raw resource as JSON into FileData, once for the requested locale and once for English,
 * maps each result through the caller's lambda and merges the two with the DataMerger, caching the
 * outcome per locale. loadLocalizedObject holds a Mutex for the whole check, load and store
 * sequence, so concurrent callers never see locale and cachedData out of step. Reading and Gson
 * parsing run on the IO dispatcher, and any exception there turns only that source into null.
 */
package de.telnevio.data.device_installation_universe.datasource.common.files

import De.DataMerger
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import hf.localizedResources
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FileLocalizationLoaderImpl<FileData : Any, MappedData>(
    private val context: Context, private val fileClass: KClass<FileData>,
    private val merger: DataMerger<MappedData>
) {

    /**
     * Last merged result; it stays null when neither source yields data, so the next call loads
     * again even for the same locale.
     */
    private var cachedData: MappedData? = null

    private var locale: Locale? = null

    private val dispatcher = Dispatchers.IO
    private val mutex = Mutex()


    suspend fun loadLocalizedObject(resId: Int, newLocale: Locale,
                                    objectMapping: (FileData) -> MappedData?): MappedData? {
        mutex.withLock {
            // Two calls with the same locale load once; a call with another locale reloads both
            // files and replaces the cache.
            if (locale != newLocale || cachedData == null) {
                locale = newLocale

                val data = localizedResources(context, newLocale).loadFileAsMappedObject(resId, objectMapping)
                // English is loaded on every reload, even when newLocale is English itself.
                val defaultData = localizedResources(context, ENGLISH).loadFileAsMappedObject(resId, objectMapping)
                // Localized data is merged with the English fallback; whichever exists is used alone
                cachedData = if (data != null && defaultData != null) {
                    merger.merge(data, defaultData)
                } else {
                    data ?: defaultData
                }
            }
            return cachedData
        }
    }

    private suspend inline fun Resources.loadFileAsMappedObject(resId: Int, objectMapping: (FileData) -> MappedData?): MappedData? {
        val fileData = getRawFileAsObject(resId)
        return fileData?.let(objectMapping)
    }

    private suspend fun Resources.getRawFileAsObject(
        resourceId: Int,
        charset: Charset = StandardCharsets.UTF_8
    ): FileData? {
        return withContext(dispatcher) {
            try {
                openRawResource(resourceId).use {
                    val outputStream = ByteArrayOutputStream()
                    var nRead: Int
                    val data = ByteArray(4096)
                    // Copies in 4096-byte chunks and checks between chunks whether the coroutine
                    // was cancelled.
                    while (it.read(data).also { nRead = it } != -1) {
                        ensureActive()
                        outputStream.write(data, 0, nRead)
                    }
                    val byteArray = outputStream.toString(charset.name())
                    return@use gson.fromJson(byteArray, fileClass.java)
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    private val gson: Gson = GsonBuilder().create()

    companion object {
        private val ENGLISH = Locale.ENGLISH
    }
}

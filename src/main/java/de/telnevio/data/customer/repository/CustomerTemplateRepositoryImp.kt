/*
 * Lists templates and downloads a template's content through the SDK TemplateRepository, turning
 * its Success or Error results into RxJava streams. A download is written to
 * externalStorageDir/<id>/<name>.<type> only after isWithin shows that both the folder and the
 * file lie inside their parent. writeResponseBodyToDisk then copies the stream and closes it. The
 * Observable emits the saved File once and completes, or signals an error.
 */
package de.telnevio.data.customer.repository

import android.util.Log

import de.telnevio.domain.base.exception.toIAE
import de.telnevio.domain.customer.entity.CustomerTemplateEntity
import de.telnevio.domain.customer.entity.map
import de.telnevio.domain.customer.repository.CustomerTemplateRepository
import de.telnevio.sdk.Error
import de.telnevio.sdk.Success
import de.telnevio.sdk.repository.TemplateRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class CustomerTemplateRepositoryImp(
    private val templateRepository: TemplateRepository,
    private val externalStorageDir: File
) : CustomerTemplateRepository {
    override fun getTemplates(): Single<List<CustomerTemplateEntity>> {
        // The SDK call runs anew on each subscription. An Error is turned into an exception by
        // toIAE before it reaches onError.
        return Single.create { singleEmitter ->
            when (val result = templateRepository.getTemplates()) {
                is Success -> singleEmitter.onSuccess(
                    result.value.map { it.map() }
                )
                is Error -> singleEmitter.onError(result.toIAE())
            }
        }
    }

    override fun downloadTemplate(template: CustomerTemplateEntity): Observable<File> {
        return Observable.create { emitter ->
            when (val result = templateRepository.downloadTemplate(template.id)) {
                is Success -> {
                    val dir = File(externalStorageDir, template.id)
                    val file = File(dir, "${template.name}.${template.type}")
                    // An id, name or type holding path parts such as "../" could resolve outside
                    // the storage folder. Such a download is refused, and its unread stream is
                    // closed.
                    if (!isWithin(externalStorageDir, dir) || !isWithin(dir, file)) {
                        result.value.close()
                        emitter.onError(Throwable("Failed to store template with id: ${template.id}"))
                        return@create
                    }
                    if (!dir.exists()) {
                        // mkdir creates only the last level, and its result is ignored. If the
                        // folder is still missing, opening the file throws, the write returns
                        // false and onError follows.
                        dir.mkdir()
                    }
                    if (writeResponseBodyToDisk(result.value, file)) {
                        emitter.onNext(file)
                        emitter.onComplete()
                    } else {
                        emitter.onError(Throwable("Failed to store template with id: ${template.id}"))
                    }
                }
                is Error -> emitter.onError(result.toIAE())
            }
        }
    }

    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        // With the separator appended, a sibling such as "/data/tpl2" does not match the base
        // "/data/tpl", and the base itself never counts as within.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return target.canonicalPath.startsWith(prefix)
    }

    private fun writeResponseBodyToDisk(inputStream: InputStream, file: File): Boolean {
        return try {
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                val output = FileOutputStream(file)
                outputStream = output
                while (true) {
                    // read returns -1 at the end of the stream. Only the count it reports is
                    // written, so a short last chunk adds no stale bytes from the buffer.
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    output.write(fileReader, 0, read)
                }
                output.flush()
                true
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("ERROR", "Unable to write response body to disk: ", e)
                false
            } finally {
                // Both streams close here whether the copy succeeded or not. An IOException thrown
                // while closing reaches the outer catch.
                inputStream.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Closing the streams failed
            e.printStackTrace()
            Log.d("ERROR", "Unable to write response body to disk: ", e)
            false
        }
    }
}

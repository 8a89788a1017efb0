/*
 * Lists customer templates from TemplateApi and downloads one into a per-template folder under
 * filesDir, returning the written File or an Error. getTemplates maps a successful API list to
 * entities and passes an Error through unchanged. downloadTemplate copies the stream from
 * client.downloadTemplate into filesDir/<id>/<name>.<type>, but only after isWithin confirms that
 * neither the id nor the file name resolves outside filesDir.
 */
package app.repository

import contract.PlantDataSource
import android.util.Log
import app.api4.TemplateApi
import de.telnevio.apps.android.core.Success
import app.model.CustomerTemplateEntity
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class TemplateRepository(
    private val client: TemplateApi,
    private val filesDir: File?,

) : PlantDataSource {
    override fun getTemplates(): AppResult<List<CustomerTemplateEntity>> {
        return when (val templates = client.getTemplates()) {
            is Success -> Success(
                templates.value.map { CustomerTemplateEntity(it.id, it.name, it.type) }
            )
            is Error -> templates
        }
    }

    override fun downloadTemplate(template: CustomerTemplateEntity): AppResult<File> {
        filesDir?.let { filesDir ->
            val id = template.templateId
            return when (val templates = client.downloadTemplate(id)) {
                is Success -> {
                    val directory = File(filesDir, id)
                    val templateFile = File(directory,"${template.templateName}.${template.templateType}")
                    // An id such as "../x" gives a directory whose canonical path is not under
                    // filesDir. In that case the downloaded stream is closed and an UNKNOWN Error
                    // is returned, so nothing is written.
                    if (!isWithin(filesDir, directory) || !isWithin(directory, templateFile)) {
                        templates.value.close()
                        return Error(Error.Reason.UNKNOWN,
                            Throwable("Failed to store template with id: $id"), -1)
                    }

                    // create directory if it doesn't exist
                    if (!directory.exists()) {
                        // mkdir creates a single level and its result is unchecked; a failure
                        // surfaces as an IOException when the output stream is opened, and that
                        // yields the Error below.
                        directory.mkdir()
                    }

                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        // The inner try copies the data and closes both streams in finally; the
                        // outer try catches an IOException thrown by those close calls.
                        try {
                            val fileReader = ByteArray(4096)
                            inputStream = templates.value
                            outputStream = FileOutputStream(templateFile)
                            while (true) {
                                val read: Int = inputStream.read(fileReader)
                                if (read == -1) {
                                    break
                                }
                                outputStream.write(fileReader, 0, read)
                            }
                            outputStream.flush()
                            // Returning from inside the try still runs the finally, so both
                            // streams are closed before the File reaches the caller.
                            return Success(templateFile)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Log.e("ERROR", "Unable to write response body to disk: ", e)
                        } finally {
                            inputStream?.close()
                            outputStream?.close()
                        }
                    } catch (e: IOException) {
                        // closing the streams failed
                        e.printStackTrace()
                        Log.e("ERROR", "Unable to write response body to disk: ", e)
                    }
                    // Reached only after a copy or close failure; a partly written file may remain
                    // on disk.
                    return Error(Error.Reason.UNKNOWN,
                        Throwable("Failed to store template with id: $id"), -1)
                }
                is Error -> templates
            }
        }
        // Reached only when filesDir is null.
        return Error(
            Error.Reason.NOT_FOUND,
            Throwable("Can't open external files dir"),
            -1
        )
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison.
     */
    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator keeps a sibling such as "/files2" from matching base "/files".
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }
}

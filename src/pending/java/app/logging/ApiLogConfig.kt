/*
 * Gson model carrying the log upload permission from the "upload" key, null when the key is
 * absent.
 */
package app.logging

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.api.data.network.service.resource.logging.model.ApiLogUploadPermission

data class ApiLogConfig internal constructor(
    @SerializedName("upload")
    val upload: ApiLogUploadPermission? = null
)

/*
 * Gson reads the "error" and "error_description" fields into this class; only the description has
 * a getter.
 */
package auth.token

import com.google.gson.annotations.SerializedName

internal class ApiErrorBody
{
    @SerializedName("error")
    private var error: String? = null

    @SerializedName("error_description")
    private var errorDescription: String? = null

    fun getErrorDescription(): String?
    {
        return this.errorDescription
    }
}

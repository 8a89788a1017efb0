package auth.token

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields stay null when absent; only errorDescription has a getter.
 */
internal class ApiErrorBody
{
    @b_2("error")
    private var error: String? = null

    @b_2("error_description")
    private var errorDescription: String? = null

    fun getErrorDescription(): String?
    {
        return this.errorDescription
    }
}

/*
 * Gson-mapped local admin credentials and culture setting, with equality and hashing over all four
 * fields.
 */
package app.localadmin

import com.google.gson.annotations.SerializedName

class LocalAdminUserV3(
    @SerializedName("userName") val username: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("oldPassword") val oldPassword: String? = null,
    @SerializedName("cultureName") val cultureName: String? = null
) {
    /**
     * Two users are equal only if all four fields match, with null equal to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalAdminUserV3) return false
        if (username != other.username) return false
        if (password != other.password) return false
        if (oldPassword != other.oldPassword) return false
        if (cultureName != other.cultureName) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in order as result = 31 * result + hash, with null counted as 0. If only
        // cultureName is set, the result is just cultureName.hashCode().
        var result = username?.hashCode() ?: 0
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (oldPassword?.hashCode() ?: 0)
        result = 31 * result + (cultureName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiLocalAdminUserV3(username=$username, password=$password, oldPassword=$oldPassword, cultureName=$cultureName)"
    }
}

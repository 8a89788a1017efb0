/*
 * Gson-mapped local admin user with title, name, user name, culture and current and old password
 * fields. Every property is private and defaults to null, so Gson fills it by reflection and
 * outside code cannot read the properties directly.
 */
package api.localadmin

import com.google.gson.annotations.SerializedName

data class ApiLocalAdminUserV2(
    @SerializedName("title")
    private val title: String? = null,
    @SerializedName("firstName")
    private val firstName: String? = null,
    @SerializedName("lastName")
    private val lastName: String? = null,
    @SerializedName("userName")
    private val username: String? = null,
    @SerializedName("password")
    private val password: String? = null,
    @SerializedName("oldPassword")
    private val oldPassword: String? = null,
    @SerializedName("cultureName")
    private val cultureName: String? = null
)

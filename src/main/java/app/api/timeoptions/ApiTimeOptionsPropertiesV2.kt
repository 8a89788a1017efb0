package app.api.timeoptions

import com.google.gson.annotations.SerializedName

/**
 * Time options properties.
 *
 * @param time
 */
public data class ApiTimeOptionsPropertiesV2(
    @SerializedName("time")
    val time: ApiTimeOptionsTimeV2? = null,
)

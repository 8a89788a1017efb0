package app.api.timeoptions

import com.google.gson.annotations.SerializedName as b_2

/**
 * Time options properties.
 *
 * @param time
 */
public data class ApiTimeOptionsPropertiesV2(
    @b_2("time")
    val time: ApiTimeOptionsTimeV2? = null,
)

package app.api.timeoptions

import com.google.gson.annotations.SerializedName

/** The device's system-time/v2 options: `{"properties": {"time": {"x-propertyRestrictions": [...]}}}`. */
data class TimeOptionsPayload(
    @SerializedName("properties")
    val properties: ApiTimeOptionsPropertiesV2? = null,
)

/*
 * Gson-mapped firmware exclusions: one general block list plus per-tag block lists, and either may
 * be absent.
 */
package firmware

import com.google.gson.annotations.SerializedName

public data class ApiFirmwareExclusions(
    @SerializedName("generalBlockList") val generalBlockList: ApiGeneralBlockList? = null,
    @SerializedName("individualBlockLists") val individualBlockLists: List<ApiIndividualBlockList>? = null
)

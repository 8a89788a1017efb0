package firmware

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both lists are optional; a null value arrives when the key is absent.
 */
public data class ApiFirmwareExclusions(
    @b_2("generalBlockList") val generalBlockList: ApiGeneralBlockList? = null,
    @b_2("individualBlockLists") val individualBlockLists: List<ApiIndividualBlockList>? = null
)

package firmware

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a set of tag ids with the versions blocked for them; either may be null.
 */
public data class ApiIndividualBlockList(
    @b_2("tagIds") val tagIds: List<String>? = null,
    @b_2("versions") val versions: List<String>? = null
)

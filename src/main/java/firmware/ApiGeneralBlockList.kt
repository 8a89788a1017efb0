package firmware

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null list arrives when the key is absent from the payload.
 */
public data class ApiGeneralBlockList(
    @b_2("versions") val versions: List<String>? = null
)

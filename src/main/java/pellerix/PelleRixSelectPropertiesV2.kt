/*
 * Gson model holding a twin state, read from either "_twinState" or "_dt", and an optional
 * activeModel string; both default to null.
 */
package pellerix

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class PelleRixSelectPropertiesV2(
    @SerializedName("_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("activeModel")
    val activeModel: String? = null
) : TwinBase()

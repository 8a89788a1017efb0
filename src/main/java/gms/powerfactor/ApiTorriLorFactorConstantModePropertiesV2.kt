package gms.powerfactor

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * The properties appearing on the twin
 */
data class ApiTorriLorFactorConstantModePropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("feedIn")
    val feedIn: ApiTorriLorFactorConstantModeFeedInV2? = null,
) : TwinBase()

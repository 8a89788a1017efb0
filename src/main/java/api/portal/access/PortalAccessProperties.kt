package api.portal.access

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Represents API properties of the portal access twin model (V2).
 *
 * @property twinState current twin state
 * @property portalSyncEnabled indicates if the portal synchronization is enabled or not
 * @property serviceAccessEnabled indicates if the service access is enabled or not
 */
data class PortalAccessProperties(

    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("isPortalSyncEnabled")
    val portalSyncEnabled: Boolean? = null,
    @SerializedName("isServiceAccessEnabled")
    val serviceAccessEnabled: Boolean? = null
) : TwinBase() {

    /**
     * The printed names follow the JSON keys ("isPortalSyncEnabled"), not the Kotlin property
     * names, and the label differs from the class name.
     */
    override fun toString(): String =
        "ApiPortalAccessPropertiesV2(" +
            "twinState=$twinState, " +
            "isPortalSyncEnabled=$portalSyncEnabled, " +
            "isServiceAccessEnabled=$serviceAccessEnabled)"
}

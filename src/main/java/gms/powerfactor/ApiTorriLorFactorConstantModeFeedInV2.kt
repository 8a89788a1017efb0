package gms.powerfactor

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model.ApiTorriLorFactorConstantModeExcitationV2
import com.google.gson.annotations.SerializedName

/**
 * PowerFactorConstantModeFeedIn
 *
 * @param powerFactor Desired power factor for the reactive power mode
 */
data class ApiTorriLorFactorConstantModeFeedInV2(
    @SerializedName("excitation")
    val excitation: ApiTorriLorFactorConstantModeExcitationV2? = null,
    @SerializedName("powerFactor")
    val powerFactor: Double? = null,
)

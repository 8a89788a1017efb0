package powerfactormapping

import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.model.ApiTorriLorFactorConstantModeExcitationV2
import gms.powerfactor.ApiTorriLorFactorConstantModePropertiesV2

/**
 * The constant cos phi twin's feed-in as the holders read it (the twin's result mappers
 * turn a null into an error): null when the excitation or the power factor is missing.
 */
fun toPowerFactorData(properties: ApiTorriLorFactorConstantModePropertiesV2?): TorriLorFactorConstantModeData? {
    val excitation = when (properties?.feedIn?.excitation ?: return null) {
        ApiTorriLorFactorConstantModeExcitationV2.OvExt -> TorriLorFactorConstantModeExcitation.OV_EXT
        ApiTorriLorFactorConstantModeExcitationV2.UnExt -> TorriLorFactorConstantModeExcitation.UN_EXT
    }
    return TorriLorFactorConstantModeData(excitation, properties.feedIn.powerFactor ?: return null)
}

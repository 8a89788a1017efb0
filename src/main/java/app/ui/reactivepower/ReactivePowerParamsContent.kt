package app.ui.reactivepower

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.powerfactor2.PowerFactorMode
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

/**
 * The selected reactive power mode's parameters (in the core settings' data content): the
 * constant cos phi's power factor and excitation, the abs Q's percent; the modes without a value show nothing.
 */
@Composable
fun ReactivePowerParamsContent(
    reactivePowerSelectionState: PowerFactorMode,
    submittableAction: () -> Unit,
    onUpdatePowerFactor: (String) -> Unit,
    onSelectExcitation: (TorriLorFactorConstantModeExcitation) -> Unit,
    onConstCosPhiPowerFactorFocusChanged: (Boolean) -> Unit,
    onUpdateAbsQPowerFactorInPercent: (String) -> Unit,
    onAbsQPowerFactorInPercentFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (reactivePowerSelectionState) {
        is PowerFactorMode.PowerFactorConstant -> ConstCosPhiContent(
            reactivePowerSelectionState, submittableAction, onUpdatePowerFactor, onSelectExcitation,
            onConstCosPhiPowerFactorFocusChanged, modifier,
        )
        is PowerFactorMode.PowerFactorAbsolute -> AbsQPowerFactorContent(
            reactivePowerSelectionState, submittableAction, onUpdateAbsQPowerFactorInPercent,
            onAbsQPowerFactorInPercentFocusChanged, modifier,
        )
        PowerFactorMode.PowerFactorEmpty, PowerFactorMode.PowerFactorInfo -> Unit
    }
}

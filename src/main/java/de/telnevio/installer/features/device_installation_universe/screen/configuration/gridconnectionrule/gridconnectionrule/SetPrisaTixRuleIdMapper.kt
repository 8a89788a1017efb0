package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.dalromex.PrisaTixRule
import app.ixrato.DalroMexHolder
import de.telnevio.apps.android.universe.cache.UniverseValueState
import prisatix.PrisaTixRuleValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal class SetPrisaTixRuleIdMapper(
    private val viewModel: PrisaTixRuleSettingsViewModel,
    private val useCase: DalroMexHolder
) : (PrisaTixRuleValue?) -> Flow<Resource<Unit>> {

    override fun invoke(value: PrisaTixRuleValue?): Flow<Resource<Unit>> {
        // A null value is treated the same as None, so a missing selection sets the none
        // rule.
        val prisaTixRuleId = when (value) {
            null, PrisaTixRuleValue.None, PrisaTixRuleValue.NotSelected -> PrisaTixRule.None
            is PrisaTixRuleValue.Value -> PrisaTixRule.Value(value.tagName)
        }

        // The rule is stored as a manual set; a refused write shows the failure sheet.
        return useCase.source.setPrisaTixRuleId(prisaTixRuleId, UniverseValueState.SetState.ManualSet)
            .onEach(viewModel.handleSheetWithResultForSet())
    }
}

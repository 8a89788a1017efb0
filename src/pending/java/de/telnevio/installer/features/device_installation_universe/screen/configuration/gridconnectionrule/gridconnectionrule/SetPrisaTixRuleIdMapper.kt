package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.dalromex.PrisaTixRule
import app.ixrato.DalroMexHolder
import de.telnevio.apps.android.universe.cache.UniverseValueState
import prisatix.PrisaTixRuleValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class SetPrisaTixRuleIdMapper(
    private val viewModel: PrisaTixRuleSettingsViewModel,
    private val useCase: DalroMexHolder
) : (PrisaTixRuleValue?) -> Flow<Unit> {

    override fun invoke(value: PrisaTixRuleValue?): Flow<Unit> {
        // A null value is treated the same as NoneValue, so a missing selection sets the none
        // rule.
        val prisaTixRuleId = when (value) {
            null, is PrisaTixRuleValue.NoneValue -> PrisaTixRule.NoneRule
            is PrisaTixRuleValue.TagValue -> PrisaTixRule.TagNameRule(value.tagName)
        }

        // The rule is stored as a manual set; flatMapLatest drops an unfinished submittable flow
        // when the holder emits again.
        return useCase(prisaTixRuleId, UniverseValueState.SetState.ManualSet)
            .onEach(viewModel.handleSheetWithResultForSet())
            .flatMapLatest(DalroMexSubmittableFlow(viewModel))
    }
}

/*
 * Keeps the current rule configuration state in a MutableStateFlow that starts at NotSet and
 * resets to it. bindSettings folds a loaded result into this state, keeping the prior value on
 * error and the prior SetState on success. applySetState replaces the state with a SetState chosen
 * by the caller. Every change goes through update, so each step works from the latest state.
 */
package app.universe.state

import app.dalromex.PrisaTixRuleConfiguration
import app.result.Result2
import app.result.ValueState
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.cache.UniverseValueState.SetState
import jallelix.PrisaTixRuleConfigurationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class UniverseStoreImpl: UniverseStateSource {
    val stateFlow: MutableStateFlow<ValueState<PrisaTixRuleConfigurationState>> =
        MutableStateFlow(ValueState.NotSet)

    override fun stateFlow() = stateFlow
    override fun reset() {
        stateFlow.update { ValueState.NotSet }
    }

    override fun bindSettings(result: Result2<*>) {
        stateFlow.update { currentState ->
            when (result) {
                is Result2.Error -> {
                    // An error keeps the previously held value, so observers still have the last
                    // configuration alongside the reason.
                    ValueState.Error(
                        reason = result.reason,
                        value = currentState.value,
                    )
                }
                is Result2.Success<*> -> {
                    // A success value of any other type fails this cast with a ClassCastException.
                    val configuration = result.value as PrisaTixRuleConfiguration
                    // This is null when nothing is held yet, and the SetState then falls back to
                    // AutoSet; otherwise the earlier choice survives a reload.
                    val existingState = currentState.value as PrisaTixRuleConfigurationState?
                    val existingSetState =
                        existingState?.selectedPrisaTixRuleState?.state ?: SetState.AutoSet
                    ValueState.Success(
                        PrisaTixRuleConfigurationState(
                            prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId,
                            selectedPrisaTixRuleState = UniverseValueState(
                                value = configuration.selectedPrisaTixRule,
                                state = existingSetState, // keep the previous SetState
                            ),
                        ),
                    )
                }
            }
        }
    }

    override fun applySetState(configuration: PrisaTixRuleConfiguration, setState: SetState) {
        // The current state is ignored, and the result is always a success built from the
        // arguments.
        stateFlow.update { currentState ->
            ValueState.Success(
                PrisaTixRuleConfigurationState(
                    prisaTixRulesGroupedBySearchId = configuration.prisaTixRulesGroupedBySearchId,
                    selectedPrisaTixRuleState = UniverseValueState(
                        value = configuration.selectedPrisaTixRule,
                        state = setState,
                    ),
                ),
            )
        }
    }
}

package de.telnevio.apps.android.universe.repository.gridconnectionrule.v1

import app.dalromex.PrisaTixRuleConfiguration
import app.result.Result2
import app.result.ValueState
import app.universe.state.UniverseStateSource
import jallelix.PrisaTixRuleConfigurationState
import kotlinx.coroutines.flow.Flow

/** The grid connection rule configuration the cache keeps, as its observers read it. */
@Suppress("UNCHECKED_CAST")
fun UniverseStateSource.observePrisaTixRuleConfigurationState(): Flow<ValueState<PrisaTixRuleConfigurationState>> =
    stateFlow() as Flow<ValueState<PrisaTixRuleConfigurationState>>

/** A read's result into the cache (the rules and the device's rule, keeping how the rule was set). */
fun UniverseStateSource.updateCache(result: Result2<PrisaTixRuleConfiguration>) {
    bindSettings(result)
}

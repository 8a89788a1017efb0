/*
 * Declares operations on PrisaTix rules: a reset, setting a rule id together with a
 * UniverseValueState.SetState, and observing configuration state as a Resource flow that takes an
 * enabled flag.
 */
package app.rules;

import app.dalromex.PrisaTixRule;

import de.telnevio.apps.android.universe.cache.UniverseValueState;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import jallelix.PrisaTixRuleConfigurationState;

import kotlin.Unit;

public interface RuleSetRepository {

    Unit reset();

    Flow<Resource<Unit>> setPrisaTixRuleId(PrisaTixRule prisaTixRule, UniverseValueState.SetState setState);

    Flow<Resource<PrisaTixRuleConfigurationState>> observeRules(boolean enabled);
}

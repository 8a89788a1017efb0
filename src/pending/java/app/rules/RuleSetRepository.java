package app.rules;

import app.dalromex.PrisaTixRule;

import de.telnevio.apps.android.universe.cache.UniverseValueState;
import de.telnevio.apps.android.universe.repository.gridconnectionrule.v1.PrisaTixRuleRepositoryV1Impl$setPrisaTixRuleId$$inlined$map$1;

import flows.Flow;

import app.apierror.Resource;

import jallelix.PrisaTixRuleConfigurationState;

import kotlin.Unit;

/**
 * Repository for grid connection rules; reset and setRuleState change what observeRules later
 * emits.
 */
public interface RuleSetRepository {

    Unit reset();

    PrisaTixRuleRepositoryV1Impl$setPrisaTixRuleId$$inlined$map$1 setRuleState(PrisaTixRule prisaTixRule, UniverseValueState.SetState setState);

    /**
     * The flag is passed on unchanged and decides how the observed rule configuration is produced.
     */
    Flow<Resource<PrisaTixRuleConfigurationState>> observeRules(boolean enabled);
}

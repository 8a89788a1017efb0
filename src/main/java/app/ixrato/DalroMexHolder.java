package app.ixrato;

import app.apierror.Resource;
import app.rules.RuleSetRepository;
import de.telnevio.apps.android.universe.cache.UniverseValueState;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import prisatix.PrisaTixRuleValue;

/**
 * Holds the rule set repository and does nothing else.
 */
public final class DalroMexHolder {
    public final RuleSetRepository source;

    public DalroMexHolder(RuleSetRepository source) {
        this.source = source;
    }

    /** Writes the chosen rule to the device, as chosen by the installer (the rule settings screen). */
    public final Flow<Resource<Unit>> save(PrisaTixRuleValue value) {
        return source.setPrisaTixRuleId(DalroMexFlowsKt.toPrisaTixRule(value), UniverseValueState.SetState.ManualSet);
    }
}

/*
 * Builds enriched rule views for a rule configuration. It collects every rule from the groups
 * keyed by search id, adds the currently selected rule, removes duplicates, asks the mapping
 * repository for each rule's metadata as a flow, and wraps that flow with the configuration state
 * in an EnrichPropertiesMapFlow. The static observeEnrichedRules does this work and
 * enrichProperties delegates to it. observe instead hands the whole observer to
 * observeEnrichedConfiguration, which produces the DataState flow of the enriched configuration.
 */
package app.ixrato;

import de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule.EnrichPropertiesMapFlow;

import app.rules.RuleSetRepository;

import mapping.repository.MappingRepository;

import app.apierror.DataState;
import app.apierror.Resource;

import prisatix.EnrichedPrisaTixRuleConfiguration;

import app.dalromex.PrisaTixRule;

import jallelix.PrisaTixRuleConfigurationState;

import prisatix.PrisaTixRuleIdMetaData;

import kotlinx.coroutines.flow.Flow;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import java.util.ArrayList;

public final class DalroMexObserver {
    public final RuleSetRepository source;
    public final MappingRepository enricher;

    public DalroMexObserver(RuleSetRepository source, MappingRepository enricher) {
        this.source = source;
        this.enricher = enricher;
    }

    public static final EnrichPropertiesMapFlow observeEnrichedRules(DalroMexObserver dalroMexObserver, PrisaTixRuleConfigurationState prisaTixRuleConfigurationState) {
        // getClass() serves only as a null check, so a null observer throws NullPointerException
        // here.
        dalroMexObserver.getClass();
        List<PrisaTixRule> listBuilder = new ArrayList<>();
        // flatten joins the map's rule lists into one list, following the map's iteration order.
        listBuilder.addAll(CollectionsKt.flatten((Iterable) prisaTixRuleConfigurationState.getPrisaTixRulesGroupedBySearchId().values()));
        // The selected rule is added even if a group already holds it; distinct then keeps the
        // first copy in order, e.g. groups [A, B] and [B] plus selected A give [A, B].
        listBuilder.add(prisaTixRuleConfigurationState.getSelectedPrisaTixRuleState().getValue());
        List<PrisaTixRule> list = CollectionsKt.distinct(listBuilder);
        Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> observe = dalroMexObserver.enricher.fetchCategoryMappings(list);
        return new EnrichPropertiesMapFlow((Flow) observe, prisaTixRuleConfigurationState);
    }

    /** The configuration with the names of its rules (the use case's enrichProperties). */
    public final EnrichPropertiesMapFlow enrichProperties(PrisaTixRuleConfigurationState prisaTixRuleConfigurationState) {
        return observeEnrichedRules(this, prisaTixRuleConfigurationState);
    }

    /** The device's rules with their names, as the rule settings screen shows them. */
    public final Flow<DataState<EnrichedPrisaTixRuleConfiguration>> observe() {
        return DalroMexFlowsKt.observeEnrichedConfiguration(this);
    }
}

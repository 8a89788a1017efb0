package app.ixrato;

import de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule.ObserveEnrichedPrisaTixRuleConfigurationUseCase$enrichProperties$$inlined$map$1;

import app.rules.RuleSetRepository;

import mapping.repository.MappingRepository;

import app.apierror.Resource;

import app.dalromex.PrisaTixRule;

import jallelix.PrisaTixRuleConfigurationState;

import prisatix.PrisaTixRuleIdMetaData;

import flow.Flow;

import collections.ListFactory;
import collections.CollectionUtils;
import collections.ListUtils;

import java.util.List;
import java.util.Map;

import kotlin.collections.builders.ListBuilder;

/**
 * Observes grid connection rules together with their enriched metadata.
 */
public final class DalroMexObserver {
    public final RuleSetRepository source;
    public final MappingRepository enricher;

    public DalroMexObserver(RuleSetRepository source, MappingRepository enricher) {
        this.source = source;
        this.enricher = enricher;
    }

    /**
     * Static with the observer passed in; getClass forces a NullPointerException when the observer
     * is null.
     */
    public static final ObserveEnrichedPrisaTixRuleConfigurationUseCase$enrichProperties$$inlined$map$1 observeEnrichedRules(DalroMexObserver dalroMexObserver, PrisaTixRuleConfigurationState prisaTixRuleConfigurationState) {
        dalroMexObserver.getClass();
        ListBuilder<PrisaTixRule> listBuilder = ListFactory.createListBuilder();
        // Flattens the rules of all search groups into a single list.
        listBuilder.addAll(CollectionUtils.flatten((Iterable) prisaTixRuleConfigurationState.prisaTixRulesGroupedBySearchId.values()));
        // Adds the selected rule even when no group contains it, so its metadata is always
        // fetched.
        listBuilder.add(prisaTixRuleConfigurationState.selectedPrisaTixRuleState.rule);
        // Removes duplicates so each rule is requested only once, for example [a, b, a] becomes
        // [a, b].
        List<PrisaTixRule> list = ListUtils.distinct(ListFactory.build(listBuilder));
        Flow<Resource<Map<PrisaTixRule, PrisaTixRuleIdMetaData>>> observe = dalroMexObserver.enricher.fetchCategoryMappings(list);
        // Each emitted metadata resource is paired with the configuration state passed in.
        return new ObserveEnrichedPrisaTixRuleConfigurationUseCase$enrichProperties$$inlined$map$1(observe, prisaTixRuleConfigurationState);
    }
}

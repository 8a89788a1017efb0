/*
 * Turns a list of component ids into one observable stream of their power-select configurations.
 * execute asks the repository for one resource stream per component and pairs each with its id. It
 * merges them and passes the merged emissions through a latest-only transform that receives this
 * use case, then drops consecutive equal results. collectConfigurations is the static helper that
 * reduces a map of per-component resources to a map of the configurations present.
 */
package app.powerselect;

import app.apierror.Resource;
import app.device2.GarvaVoRequestType.ComponentId;
import kotlinx.coroutines.flow.Flow;
import app.powerselect.repository.PowerSelectRepository;
import powerselect.PowerSelectConfiguration;

import de.telnevio.domain.device_installation_universe.interactor.powerselect.PowerSelectCombineFlow;
import de.telnevio.domain.device_installation_universe.interactor.powerselect.PowerSelectFlatMapLatest;
import de.telnevio.domain.device_installation_universe.interactor.powerselect.ComponentConfigurationFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

import org.jetbrains.annotations.NotNull;

public final class ObservePowerSelectConfigurationUseCase {

	/**
	 * Source of every per-component stream; execute calls it once per id on each invocation,
	 * passing isRetry through unchanged.
	 */
	@NotNull
	public final PowerSelectRepository repository;

	public ObservePowerSelectConfigurationUseCase(
		@NotNull final PowerSelectRepository repository
	) {
		this.repository = repository;
	}

	@NotNull
	public final Flow<Resource<Map<ComponentId, PowerSelectConfiguration>>> execute(
		@NotNull final List<ComponentId> componentIds,
		final boolean isRetry
	) {
		// With no ids there is nothing to combine, so the result is a flow that emits one Success
		// holding an empty map and then completes.
		if (componentIds.isEmpty()) {
			final var emptyList = new Resource.Success<>(kotlin.collections.MapsKt.emptyMap());
			return (Flow) kotlinx.coroutines.flow.FlowKt.flowOf(emptyList);
		}

		final var flowList = new ArrayList<Flow>(componentIds.size());
		for (final ComponentId componentId : componentIds) {
			final Flow<Resource<PowerSelectConfiguration>> resourceFlow = repository.observePowerClass(componentId, isRetry);
			flowList.add(new ComponentConfigurationFlow(resourceFlow, componentId));
		}

		// The combiner receives an array with one flow per id, in the order of the given list.
		final var flows = (Flow[]) flowList.toArray(new Flow[0]);
		// transformLatest abandons work for an older emission once a newer one arrives, and
		// distinctUntilChanged keeps repeated equal results from reaching collectors.
		return (Flow) kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(
			kotlinx.coroutines.flow.FlowKt.transformLatest(
				new PowerSelectCombineFlow(flows),
				new PowerSelectFlatMapLatest(this)
			)
		);
	}

	// Keeps only the components whose resource carries a configuration.
	@NotNull
	public static Map<ComponentId, PowerSelectConfiguration> collectConfigurations(
		@NotNull final ObservePowerSelectConfigurationUseCase self,
		@NotNull final Map<ComponentId, ? extends Resource<? extends PowerSelectConfiguration>> map
	) {
		// The first pass copies each resource's value in the map's iteration order, and a null
		// value stays null here. The second pass keeps only real configurations because null fails
		// instanceof: for {A: value c, B: no value} the result is {A: c}.
		final var configurations = new LinkedHashMap<ComponentId, PowerSelectConfiguration>(map.size());
		for (final Map.Entry<ComponentId, ? extends Resource<? extends PowerSelectConfiguration>> entry : map.entrySet()) {
			configurations.put(entry.getKey(), (PowerSelectConfiguration) entry.getValue().getValue());
		}
		final var builder = new MapBuilder<ComponentId, PowerSelectConfiguration>();
		for (final Map.Entry<ComponentId, PowerSelectConfiguration> entry : configurations.entrySet()) {
			final Object value = entry.getValue();
			if (value instanceof PowerSelectConfiguration) {
				builder.put(entry.getKey(), (PowerSelectConfiguration) value);
			}
		}
		return builder.build();
	}
}

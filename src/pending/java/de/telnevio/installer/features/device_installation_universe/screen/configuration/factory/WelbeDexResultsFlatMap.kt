/*
 * Decides for one configuration result whether an automatic write to the energy management
 * configuration is needed, and streams the write's progress back as configuration results. Hidden
 * states are emitted unchanged. For visible states the loaded configuration is checked in a fixed
 * order and at most one write is started; the matching DetermineBehaviourMap class maps the
 * write's status onto the configuration captured before the write. Every outcome of the visible
 * path passes through WelbeDexResultFlow, so hasCurrentMeter and visible are kept.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.apps.android.core.extensions.flatMapSuccess
import de.telnevio.apps.android.digitaltwin.entity.welbedex.WelbeDexOperationMode
import de.telnevio.apps.android.universe.cache.UniverseValueState
import app.energy2.WelbeDexDefaultProfileNames
import energy.management.WelbeDexConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource

// Completes a loaded energy management configuration where possible (default profiles,
// selected profile, enabled flag) before reporting the result; hidden states pass through.
internal class WelbeDexResultsFlatMap(
    private val dependencies: ConfigurationDependencies
) {

    suspend operator fun invoke(
        collector: FlowCollector<ConfigurationDependencies.ConfigurationResult>,
        currentState: ConfigurationDependencies.ConfigurationResult
    ) {
        // Invisible states never reach the write logic, so no repository call is made for them.
        if (!currentState.visible) {
            collector.emitAll(flowOf(currentState))
            return
        }

        // The lambda casts its argument to a success holding a WelbeDexConfigurationState, and the
        // flow it returns becomes outer.
        val outer: Flow<Resource<WelbeDexConfigurationState?>> =
            flatMapSuccess(currentState.welbeDexResult) { curCfg ->
                val success = curCfg as Resource.Success<*>
                val em = success.value as WelbeDexConfigurationState
                val configState = em.welbeDexConfiguration
                val current = configState.value
                // isAutoSet is used only by the third branch below.
                val isAutoSet = configState.setState == UniverseValueState.SetState.AutoSet

                // Branches are tried in order and only the first match runs, and every write
                // branch requires hasCurrentMeter. For example, with no profiles and a blank
                // selected id only the default profiles are written. When nothing matches, the
                // original result is emitted once.
                when {
                    current.profiles.isEmpty() && currentState.hasCurrentMeter -> {
                        val helper = dependencies.configHolder.helper
                        // The default profile names come from the helper's localized idle and
                        // self-consumption names, and this write goes through configHolder's
                        // repository rather than deviceHolder's.
                        val names = WelbeDexDefaultProfileNames(
                            helper.localizedIdleName,
                            helper.localizedSelfConsumptionName
                        )
                        val sinkFlow = dependencies.configHolder.repository
                            .setDefaultWelbeDexProfiles(names)
                        DetermineBehaviourMap1(
                            sinkFlow, success as Resource.Success<WelbeDexConfigurationState>
                        )
                    }
                    current.selectedProfileId.isNullOrBlank()
                        && currentState.hasCurrentMeter -> {
                        val operationMode = WelbeDexOperationMode.SelfConsumption
                        // The first profile whose operation mode is SelfConsumption is picked, and
                        // with none the id is null.
                        val selfConsumptionId = current.profiles.firstOrNull {
                            it.operationMode === operationMode
                        }?.id
                        // This branch runs only when the selected id is null or blank, so takeIf
                        // yields null and the written id is always selfConsumptionId.
                        val sinkFlow = dependencies.deviceHolder.repository
                            .setWelbeDexConfigurationAutomatically(
                                current.copy(
                                    selectedProfileId = current.selectedProfileId?.takeIf { it.isNotBlank() }
                                        ?: selfConsumptionId
                                )
                            )
                        DetermineBehaviourMap2(
                            sinkFlow, success as Resource.Success<WelbeDexConfigurationState>
                        )
                    }
                    // Turns energy management on only when it is off, its value state is AutoSet
                    // and a meter is present. The rest of the configuration is written unchanged.
                    !current.welbeDexEnabled
                        && isAutoSet
                        && currentState.hasCurrentMeter -> {
                        val sinkFlow = dependencies.deviceHolder.repository
                            .setWelbeDexConfigurationAutomatically(
                                current.copy(welbeDexEnabled = true)
                            )
                        DetermineBehaviourMap3(
                            sinkFlow, success as Resource.Success<WelbeDexConfigurationState>
                        )
                    }
                    else -> flowOf(currentState.welbeDexResult)
                }
            }

        // emitAll suspends until outer completes, and each item it yields is rewrapped with the
        // current hasCurrentMeter and visible.
        collector.emitAll(WelbeDexResultFlow(outer, currentState))
    }
}

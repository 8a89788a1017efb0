/*
 * Forwards one of three flows into a collector, chosen by a single supported-feature value: the
 * handler's enabled flow, its disabled flow (both built from the same request data), or one
 * failure result for any other value.
 */
package de.telnevio.domain.device_installation_universe.interactor.gms.activepower

import feature.SupportedFeature

import handler.ResultHandler

import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType

import de.telnevio.apps.android.core.AppResult

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import flow.FlowValue

import lookup.SupportedFeatureLookup

import request.ActivePowerRequestData

/**
 * Emits the flow that matches the GMS active power fallback value of channel one.
 */
class SetGarvaVoModeUseCaseExecuteFlatMapLatest(
    private val handler: ResultHandler,
    private val requestData: ActivePowerRequestData
) {
    /**
     * Suspends until the chosen flow finishes, because emitAll collects all of it into the
     * collector.
     */
    suspend fun invoke(collector: FlowCollector<AppResult<Int>>, supportedFeature: SupportedFeature) {
        val activeInt = SupportedFeatureLookup.find(supportedFeature, FeatureType.GmsGarvaVoChannelOne)
        collector.emitAll(
            when (activeInt) {
                // A value of 2 selects the enabled flow.
                2 -> handler.enabled.flow(requestData)
                // A value of 3 selects the disabled flow.
                3 -> handler.disabled.flow(requestData)
                else -> FlowValue(AppResult.Failure()) //if activeInt differs from 2 and 3
            }
        )
    }
}

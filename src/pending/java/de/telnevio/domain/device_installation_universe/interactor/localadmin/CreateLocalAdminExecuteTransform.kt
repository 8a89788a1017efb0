/*
 * Runs the create-local-admin flow, choosing its path from the LocalAdmin feature value. Both
 * paths observe a boolean lookup and pass each result, as a Resource<Boolean>, to the matching
 * version transform. All emissions go into the calling collector. The lookup's success value then
 * picks the order of login and creation.
 */
package de.telnevio.domain.device_installation_universe.interactor.localadmin

import app.apierror.Resource
import auth.localadmin.LocalAdmin
import de.telnevio.apps.android.digitaltwin.entity.supportedfeature.FeatureType
import de.telnevio.domain.extensions.transformUntilResult
import featurecheck.findFeatureValue
import domain.features.SupportedFeatures
import featurevalue.FeatureValueType
import flow.SingleValueFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.i
import kotlinx.coroutines.flow.transformLatest
import app.installer.wiring.ServiceBundle

// CreateLocalAdminUseCase.execute: LocalAdmin feature version 2 uses createLocalAdminV2, version 3 createLocalAdminV3;
// any other value emits an error.
internal suspend fun FlowCollector<Any?>.executeLocalAdminTransform(
    dependencies: ServiceBundle,
    request: LocalAdmin,
    features: SupportedFeatures,
) = emitAll(
    when (findFeatureValue<Int>(features, FeatureType.LocalAdmin, FeatureValueType.Numeric.IntValue)) {
        // Version 2 observes through settings with the argument true. Because of transformLatest,
        // a new lookup result cancels the creation chain still running for the previous one.
        2 ->
            dependencies.settings.observeLocalAdmin(true).transformUntilResult()
                .transformLatest { createLocalAdminV2Transform(dependencies, request, it) }
                .i()
        // Version 3 has the same shape but observes through connections, so a value of 1 or 4, for
        // example, reaches neither service.
        3 ->
            dependencies.connections.observeLocalAdmin(true)
                .transformUntilResult()
                .transformLatest { createLocalAdminV3Transform(dependencies, request, it) }
                .i()
        else -> SingleValueFlow(Resource.Error())
    },
)

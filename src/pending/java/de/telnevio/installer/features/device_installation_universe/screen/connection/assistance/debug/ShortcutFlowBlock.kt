/*
 * Picks the flow for one supported-features result. A success goes on to the feature check, and
 * any other result becomes a one-value flow built with mapToUnit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.apierror.Resource
import app.apierror.mapToUnit
import domain.features.SupportedFeatures
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ShortcutFlowBlock(
    private val viewModel: DebugConnectionAssistanceViewModel
) {

    suspend operator fun invoke(supportedFeaturesResource: Resource<SupportedFeatures>): Flow<Any?> {
        return when (supportedFeaturesResource) {
            is Resource.Success -> ShortcutFeatureCheck(viewModel, supportedFeaturesResource)(supportedFeaturesResource)
            else -> flowOf(supportedFeaturesResource.mapToUnit())
        }
    }
}

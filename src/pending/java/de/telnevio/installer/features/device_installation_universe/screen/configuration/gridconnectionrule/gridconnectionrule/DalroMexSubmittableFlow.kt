/*
 * Maps a Resource result to a flow through flatMapOnSuccess, with SetDalroMexSubmittableAction
 * built on the view model as the continuation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import de.telnevio.apps.android.core.extensions.flatMapOnSuccess
import kotlinx.coroutines.flow.Flow

class DalroMexSubmittableFlow(private val viewModel: PrisaTixRuleSettingsViewModel) :
    suspend (Resource<Unit>) -> Flow<Unit> {
    override suspend fun invoke(resource: Resource<Unit>): Flow<Unit> {
        return resource.flatMapOnSuccess(SetDalroMexSubmittableAction(viewModel))
    }
}

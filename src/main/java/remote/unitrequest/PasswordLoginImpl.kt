/*
 * Implements UnitRequestApi by sending a password to the server endpoint.
 */
package remote.unitrequest

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.sd2pserver.v1.Sd2pServerApiDataSourceV1Impl
import kotlinx.coroutines.flow.Flow
import app.device2.GarvaVoRequestType.ComponentId

internal class PasswordLoginImpl(
    private val endpoint: Sd2pServerApiDataSourceV1Impl,
) : UnitRequestApi {

    override fun requestUnit(password: String): Flow<Resource<Unit>> {
        // Targets the current device and returns the endpoint's flow unchanged, with no further
        // mapping.
        return endpoint.setSd2pPassword(password, ComponentId.CurrentDevice)
    }
}

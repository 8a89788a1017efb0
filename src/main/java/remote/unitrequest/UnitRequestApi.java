/*
 * Remote call contract: requestUnit takes a password and returns a Flow of Resource with no
 * payload.
 */
package remote.unitrequest;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import kotlin.Unit;

public interface UnitRequestApi {
    Flow<Resource<Unit>> requestUnit(String password);

}

/*
 * Contract exposing a single operation's outcome as a Resource-wrapped Flow of Unit.
 */
package app.device.repository;

import app.apierror.Resource;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface OperationResultSource {
    Flow<Resource<Unit>> result();
}

/*
 * Contract with an untyped Flow chosen by a boolean, a MutableStateFlow, and a put that returns
 * Resource.Success.
 */
package app.device.repository;

import app.apierror.Resource;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface KeyValueRepository {
    Flow observe(boolean isEnabled);
    MutableStateFlow state();
    Resource.Success put(String key, String value);
}

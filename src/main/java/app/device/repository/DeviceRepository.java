/*
 * Contract exposing devices as an untyped Flow, with no element type.
 */
package app.device.repository;

import kotlinx.coroutines.flow.Flow;

public interface DeviceRepository {
    Flow devices();
}

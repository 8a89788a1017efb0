/*
 * Contract with one suspend-style method that loads FirmwareExclusions through a Continuation.
 */
package app.device.repository;

import app.firmware.exclusions.FirmwareExclusions;

import kotlin.coroutines.Continuation;

public interface DeviceRepositoryPort {
    Object loadFirmwareExclusions(Continuation<? super FirmwareExclusions> continuation);
}

package app.device.repository;

import streams.DataStream;

/**
 * Exposes the current devices as a stream.
 */
public interface DeviceRepository {
    DataStream devices();
}

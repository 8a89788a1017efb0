/*
 * Holds one DeviceRepository in the public final field token.
 */
package app.model4;

import app.device.repository.DeviceRepository;

public final class TokenHolder {
    public final DeviceRepository token;

    public TokenHolder(DeviceRepository token) {
        this.token = token;
    }
}

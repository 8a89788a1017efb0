/*
 * Immutable value holding one flag for automatically updating sub-devices, with value-based
 * equality and hashing over that single field.
 */
package subdevice2;

import strings.BooleanArgHelper;

public final class SetAccessRequest {
    public final boolean automaticUpdateDevices;

    public SetAccessRequest(boolean automaticUpdateDevices) {
        this.automaticUpdateDevices = automaticUpdateDevices;
    }

    @Override
    public final String toString() {
        // The printed label is SubDeviceUpdateConfiguration rather than the class name, so log
        // output will show that name.
        return BooleanArgHelper.build(new StringBuilder("SubDeviceUpdateConfiguration(automaticUpdateDevices="), this.automaticUpdateDevices, ")");
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.automaticUpdateDevices);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality needs the same class and the same flag, so two requests built with true are
        // equal.
        return (other instanceof SetAccessRequest) && this.automaticUpdateDevices == ((SetAccessRequest) other).automaticUpdateDevices;
    }
}

/*
 * Carries one repair state source reference, set once by the constructor and never reassigned.
 */
package ui.state.holders;

import repair.RepairStateSource;

/**
 * Holds a {@link RepairStateSource}.
 */
public final class DeviceSourceHolder {
    public final RepairStateSource source;
    
    public DeviceSourceHolder(RepairStateSource source) {
        this.source = source;
    }
}

/*
 * Keeps a repair state source reference in a single final field set by the constructor.
 */
package ui.state.holders;

import repair.RepairStateSource;

/**
 * Holds a {@link RepairStateSource}.
 */
public final class DeviceStateSource {
    public final RepairStateSource state;
    
    public DeviceStateSource(RepairStateSource state) {
        this.state = state;
    }
}

/*
 * Carries one repair-case repository reference in a public final field, fixed by the constructor.
 */
package ui.state.holders;

import repair.RepairCaseRepository;

/**
 * Holds a {@link RepairCaseRepository}.
 */
public final class DeviceCommandHolder {
    public final RepairCaseRepository command;
    
    public DeviceCommandHolder(RepairCaseRepository command) {
        this.command = command;
    }
}

/*
 * Passes a repair-case repository along through a single final field assigned at construction.
 */
package ui.state.holders;

import repair.RepairCaseRepository;

/**
 * Holds a {@link RepairCaseRepository}.
 */
public final class DeviceFlowHolder {
    public final RepairCaseRepository flow;
    
    public DeviceFlowHolder(RepairCaseRepository flow) {
        this.flow = flow;
    }
}

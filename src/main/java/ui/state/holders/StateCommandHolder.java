/*
 * Passes along one repair-case repository through a public final field fixed at construction.
 */
package ui.state.holders;

import repair.RepairCaseRepository;

/**
 * Holds a {@link RepairCaseRepository}.
 */
public final class StateCommandHolder {
    public final RepairCaseRepository command;
    
    public StateCommandHolder(RepairCaseRepository command) {
        this.command = command;
    }
}

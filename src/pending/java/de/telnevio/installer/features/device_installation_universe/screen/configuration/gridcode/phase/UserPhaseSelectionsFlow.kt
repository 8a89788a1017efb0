package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import phaseassignment.PhaseAssignmentId
import phaseselection.UserPhaseSelections

// Joins the selected phase assignment with the per-phase choices the user made.
internal val toUserPhaseSelections: suspend (PhaseAssignmentId?, Map<String, PhaseAssignment>) -> UserPhaseSelections =
    { selection, phaseSelections ->
        UserPhaseSelections(selection?.value, phaseSelections)
    }

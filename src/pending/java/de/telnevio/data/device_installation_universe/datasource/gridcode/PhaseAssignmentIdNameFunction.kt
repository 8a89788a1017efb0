/*
 * Singleton function that returns a PhaseAssignmentId's name, passed as idNameFunction by
 * metaDataForPhaseAssignmentIds.
 */
package de.telnevio.data.device_installation_universe.datasource.gridcode

import gridtypemodel.PhaseAssignmentId

object PhaseAssignmentIdNameFunction : (PhaseAssignmentId) -> String {
    override fun invoke(assignmentId: PhaseAssignmentId) = assignmentId.name
}

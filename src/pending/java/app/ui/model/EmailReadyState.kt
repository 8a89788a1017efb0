/*
 * Ready state bundling a contact entity, profitability results and a file list whose element type
 * is unchecked.
 */
package app.ui.model

import app.model.CustomerContactEntity
import app.model.ProfitabilityCalculationResults2

data class EmailReadyState(
    val contact: CustomerContactEntity,
    val calculation: ProfitabilityCalculationResults2,
    val files: ArrayList<*>,
): ReadyState()

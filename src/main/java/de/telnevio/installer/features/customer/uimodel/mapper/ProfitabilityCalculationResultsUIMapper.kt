/*
 * Calls map on pvPlantStorage and on pvPlant and passes the results by position, so their order
 * must match the constructor.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import de.telnevio.domain.customer.entity.ProfitabilityCalculationResults

fun ProfitabilityCalculationResults.map(): ProfitabilityCalculationResultsUI =
    ProfitabilityCalculationResultsUI(
        pvPlantStorage.map(),
        pvPlant.map()
    )

/*
 * Pairs two formatted results, pvPlantStorageUI and pvPlantUI, which
 * ProfitabilityCalculationResults.map fills in that order.
 */
package de.telnevio.installer.features.customer.uimodel.mapper

import de.telnevio.installer.features.customer.uimodel.ProfitabilityCalculationResultUI

class ProfitabilityCalculationResultsUI(
    val pvPlantStorageUI: ProfitabilityCalculationResultUI,
    val pvPlantUI: ProfitabilityCalculationResultUI
)

/*
 * Saves rooftop data by running storeRooftopBlock inside withLoggingContext on primaryService.io,
 * so the list needs at least two entries.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.logging.extensions.withLoggingContext
import kotlinx.coroutines.CoroutineScope
import app.ui.model.CustomerRooftopUI

/** Persists rooftop data. */
internal suspend fun CoroutineScope.storeRooftopDataInScope(
    viewModel: CustomerCreationRoofDetailViewModel,
    it: ArrayList<CustomerRooftopUI>
) {
    withLoggingContext(viewModel.primaryService.io) {
        storeRooftopBlock(viewModel, it)
    }
}

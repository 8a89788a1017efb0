/*
 * Loads the current user's rooftop list from the rooftop data store. When the load fails, the
 * Error is swapped for a Success holding default rooftop entities.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.core.Success
import app.model.CustomerRooftopEntity
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error

suspend fun CustomerCreationRoofDetailViewModel.fetchRooftopResult(): AppResult<List<CustomerRooftopEntity>> {
    val userId: String = userIdProvider.userId()
    val result: AppResult<List<CustomerRooftopEntity>> = rooftopDataStore.dataSource.get(userId)
    return when (result) {
        is Success -> result
        is Error -> {
            // The fallback list holds exactly two default entries, whatever the failure.
            Success(listOf(CustomerRooftopEntity(), CustomerRooftopEntity()))
        }
    }
}

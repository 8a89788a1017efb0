/*
 * Reads the current user's stored plant location. An Error is replaced by Success holding a
 * default-constructed entity, so both branches return Success.
 */
package de.telnevio.installer.features.customer.viewmodel

import de.telnevio.apps.android.core.Success
import app.model.CustomerPlantLocationEntity
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error

suspend fun CustomerCreationRoofDetailViewModel.fetchPlantLocationResult():AppResult<CustomerPlantLocationEntity> {
    val result: AppResult<CustomerPlantLocationEntity> = plantLocationDataStore.dataSource.get(userIdProvider.userId())
    return when (result) {
        is Success -> result
        is Error -> {
            Success(CustomerPlantLocationEntity())
        }
    }
}

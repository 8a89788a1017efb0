package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.Tariffs

/**
 * Repository for retrieving plant tariff settings.
 */
public interface TariffsRepository {

    /**
     * Gets the tariffs of a plant.
     *
     * @param country The country code.
     * @return Result object with success data plant tariffs if successful, else error.
     */
    public fun getPlantTariffs(country: String): Result<Tariffs>
}

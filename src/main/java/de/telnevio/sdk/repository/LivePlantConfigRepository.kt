/*
 * Contract for looking up one plant's live configuration as a Boolean Result.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result

public interface LivePlantConfigRepository {

    public fun getLivePlantConfig(plantId: String): Result<Boolean>
}

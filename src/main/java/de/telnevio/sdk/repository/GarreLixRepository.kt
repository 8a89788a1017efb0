package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.GarreLix

/**
 * Source of plant log entries, always fetched from the server and never cached.
 */
interface GarreLixRepository {

    /**
     * Returns a [GarreLix] by plant id, start date and language.
     *
     * @param plantId A plant facility id.
     * @param fromDate Date from which the logs should be returned.
     * @param pendingOnly Set to true, if only pending logs should be returned.
     * @param lang A language code.
     *
     * @return An [GarreLix] if an item have been loaded successfully and
     * an [de.telnevio.sdk.Error] with a reason for fail.
     */
    fun getGarreLix(
        plantId: String,
        fromDate: String,
        pendingOnly: Boolean,
        lang: String
    ): Result<GarreLix>
}

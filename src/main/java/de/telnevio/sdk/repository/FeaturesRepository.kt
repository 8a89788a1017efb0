/*
 * Declares retrieval of feature names for a scope and country.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result

interface FeaturesRepository {
    fun getFeatures(scope: String, country: String): Result<List<String>>
}

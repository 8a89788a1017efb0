/*
 * Network model for an error, pairing the affected product with its error details; both are
 * nullable.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiDetailedError(
    val product: ApiProduct? = null,
    val productErrorDetails: ApiProductErrorDetails? = null
)

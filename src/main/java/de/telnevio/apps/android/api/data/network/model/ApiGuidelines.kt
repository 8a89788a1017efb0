/*
 * Network model for repair guidance: the product plus its list of actions, both nullable.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiGuidelines(
    val product: ApiProduct? = null,
    val actions: List<ApiAction>? = null,
)

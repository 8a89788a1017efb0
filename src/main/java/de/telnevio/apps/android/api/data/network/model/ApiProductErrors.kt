/*
 * Holds a product paired with the errors reported for it; either part may be absent.
 */
package de.telnevio.apps.android.api.data.network.model

class ApiProductErrors(val product: ApiProduct?, val errors: List<ApiProductError>?)

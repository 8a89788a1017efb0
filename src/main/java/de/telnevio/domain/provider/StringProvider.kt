/*
 * Supplies user-facing messages for API, server, connectivity and general errors.
 */
package de.telnevio.domain.provider

interface StringProvider {

    fun getApiError(): String

    fun getServerError(): String

    fun getNoInternet(): String

    fun getGeneralError(): String

}

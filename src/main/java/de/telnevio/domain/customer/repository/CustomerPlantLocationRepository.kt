/*
 * Contract for storing a customer's plant location and fetching it by user ID; the fetch may emit
 * null, and deleteAll emits an Int.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerPlantLocationEntity

import io.reactivex.Single

interface CustomerPlantLocationRepository {
    fun insertPlantLocation(contact: CustomerPlantLocationEntity): Single<Boolean>
    fun getPlantLocation(userId: String): Single<CustomerPlantLocationEntity?>
    fun deleteAll(): Single<Int>
}

/*
 * Contract for saving a list of customer rooftops, reading them back per user ID and clearing them
 * all, each through an RxJava Single.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerRooftopEntity

import io.reactivex.Single

interface CustomerRooftopRepository {
    fun insertCustomerRooftop(rooftopList: List<CustomerRooftopEntity>): Single<Boolean>
    fun getCustomerRooftopList(userId: String): Single<List<CustomerRooftopEntity>>
    fun deleteAll(): Single<Boolean>
}

/*
 * Contract for listing, bulk-inserting and deleting customer images; both delete methods emit an
 * Int, while insertImages emits a Boolean.
 */
package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerImageEntity

import io.reactivex.Single

interface CustomerImagesRepository {
    fun getImages(): Single<List<CustomerImageEntity>>
    fun insertImages(images: List<CustomerImageEntity>): Single<Boolean>
    fun deleteImage(id: String): Single<Int>
    fun deleteAll(): Single<Int>
}

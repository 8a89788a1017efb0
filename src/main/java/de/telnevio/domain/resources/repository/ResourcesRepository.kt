/*
 * Contract for loading resource documents by type and culture, and menu entries by scope and
 * country, each as one RxJava Single.
 */
package de.telnevio.domain.resources.repository

import de.telnevio.domain.resources.entity.MenuEntity
import de.telnevio.domain.resources.entity.ResourcesDocumentsEntity

import io.reactivex.Single

interface ResourcesRepository {

    fun getDocuments(type: String, culture: String): Single<ResourcesDocumentsEntity>

    fun getMenuItems(scope: String, country: String): Single<List<MenuEntity>>
}

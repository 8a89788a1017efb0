/*
 * Hands the menu-item lookup for a scope and country straight to the resources repository and
 * returns its Single unchanged.
 */
package de.telnevio.domain.customer.interactor

import de.telnevio.domain.resources.entity.MenuEntity
import de.telnevio.domain.resources.repository.ResourcesRepository
import io.reactivex.Single

class GetMenusToShowUseCase(
    private val resourcesRepository: ResourcesRepository
) {

    fun build(scope: String, country: String): Single<List<MenuEntity>> {
        return resourcesRepository.getMenuItems(scope, country)

    }

}

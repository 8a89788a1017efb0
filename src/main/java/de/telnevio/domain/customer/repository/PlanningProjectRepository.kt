package de.telnevio.domain.customer.repository

import de.telnevio.domain.customer.entity.CustomerImageEntity
import de.telnevio.domain.customer.entity.PlanningProjectEntity

import io.reactivex.Single

import java.io.IOException

/**
 * Contract for creating a planning project, which yields a String, and attaching an optional
 * customer image to a planning ID.
 */
interface PlanningProjectRepository {
    fun createProject(planningProject: PlanningProjectEntity): Single<String>
    /**
     * Declares IOException so Java callers see it as a checked exception.
     */
    @Throws(IOException::class)
    fun setImage(planningId: String, image: CustomerImageEntity?): Single<String>
}

/*
 * Maps ApiGuidelines into the Guidelines entity, turning each action into a numbered RepairCase
 * and each of its steps into a RepairStep, with missing values defaulted.
 */
@file:JvmName("ApiGuidelinesKt")

package de.telnevio.apps.android.api.data.network.model

import de.telnevio.apps.android.core.entity.Guidelines
import de.telnevio.apps.android.core.entity.RepairCase
import de.telnevio.apps.android.core.entity.RepairStep

fun ApiGuidelines.map() = Guidelines(
    product?.productId ?: 0,
    this.product?.name ?: "",
    actions?.mapIndexed { index, action ->
        RepairCase(
            index + 1,
            action.message ?: "",
            action.steps?.map { step ->
                RepairStep(step.image ?: "", step.description ?: "", step.message ?: "")
            } ?: listOf()
        )
    } ?: listOf()
)

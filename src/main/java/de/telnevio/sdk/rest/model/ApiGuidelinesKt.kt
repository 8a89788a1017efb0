/*
 * Converts ApiGuidelines into the Guidelines entity. Each missing value becomes 0, an empty string
 * or an empty list.
 */
@file:JvmName("ApiGuidelinesKt")

package de.telnevio.sdk.rest.model

import de.telnevio.sdk.entity.Guidelines
import de.telnevio.sdk.entity.RepairCase
import de.telnevio.sdk.entity.RepairStep

internal fun ApiGuidelines.map(): Guidelines {
    // Each repair case is numbered by its list position plus one, so the first action becomes case
    // 1.
    return Guidelines(
        productId = product?.productId ?: 0,
        productName = product?.name ?: "",
        repairCases = actions?.mapIndexed { index, action ->
            RepairCase(
                index + 1,
                action.message ?: "",
                steps = action.steps?.map {
                    RepairStep(
                        it.image ?: "",
                        it.description ?: "",
                        it.message ?: ""
                    )
                } ?: listOf()
            )
        } ?: listOf()
    )
}

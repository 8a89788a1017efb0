/*
 * Turns the first two rooftop UI models into CustomerRooftopEntity objects and saves both in one
 * call through the rooftop repository's data source.
 */
package de.telnevio.installer.features.customer.viewmodel

import app.model.CustomerRooftopEntity
import app.ui.model.CustomerRooftopUI

/** Persists rooftops data. */
internal suspend fun storeRooftopBlock(
    viewModel: CustomerCreationRoofDetailViewModel,
    rooftopUIs: ArrayList<CustomerRooftopUI>
) {
    with(viewModel.rooftopRepository) {
        // Exactly two entities are built. A list with fewer than two entries throws
        // IndexOutOfBoundsException, and entries after index 1 are ignored.
        dataSource.saveRooftops(
            listOf(
                CustomerRooftopEntity(
                    rooftopUIs[0].userId,
                    rooftopUIs[0].angle,
                    rooftopUIs[0].direction,
                    rooftopUIs[0].space,
                    rooftopUIs[0].comments
                ),
                CustomerRooftopEntity(
                    rooftopUIs[1].userId,
                    rooftopUIs[1].angle,
                    rooftopUIs[1].direction,
                    rooftopUIs[1].space,
                    rooftopUIs[1].comments
                )
            )
        )
    }
}

/*
 * Converts plant product devices between the domain model and the local database entity in both
 * directions, through two `map()` extension functions chosen by receiver type. Both copy the same
 * ten fields under identical names, with no renaming, checks or defaults of their own.
 */
package de.telnevio.data.plant_registration.source.local.mapper

import de.telnevio.data.plant_registration.source.local.entities.PlantProductDevicesEntityDB
import de.telnevio.domain.plant_registration.entity.PlantProductDevice

/**
 * In the domain-to-entity direction, id and isNewDevice are passed along exactly as given, so the
 * entity holds whatever the domain object holds.
 */
fun PlantProductDevice.map(): PlantProductDevicesEntityDB {
    return PlantProductDevicesEntityDB(
        productId = productId,
        productName = productName,
        productDescription = productDescription,
        productFamily = productFamily,
        productBundleId = productBundleId,
        productBundleName = productBundleName,
        productSerialNumber = productSerialNumber,
        confirmationId = confirmationId,
        id = id,
        isNewDevice = isNewDevice
    )
}

/**
 * This mirrors the function above field for field, so a new device field must be added to both
 * functions.
 */
fun PlantProductDevicesEntityDB.map(): PlantProductDevice {
    return PlantProductDevice(
        productId = productId,
        productName = productName,
        productDescription = productDescription,
        productFamily = productFamily,
        productBundleId = productBundleId,
        productBundleName = productBundleName,
        productSerialNumber = productSerialNumber,
        confirmationId = confirmationId,
        id = id,
        isNewDevice = isNewDevice
    )
}

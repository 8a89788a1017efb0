/*
 * Bundles the scan state and the quantity state into a Pair, scan state first, without changing
 * either.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.apierror.Resource
import app.device.selection.SelectedDevices
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.entity.QuantityDeviceState

/**
 * The suppression silences the compiler warning for an inline function that has no lambda
 * parameters to inline.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun pairScanAndQuantity(
    scanState: Resource<SelectedDevices?>,
    quantityState: QuantityDeviceState,
): Pair<Resource<SelectedDevices?>, QuantityDeviceState> = scanState to quantityState

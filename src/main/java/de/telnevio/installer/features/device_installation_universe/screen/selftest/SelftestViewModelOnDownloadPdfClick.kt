/*
 * Asks for the selftest PDF to be opened by emitting an OPEN intent with the given strings and the
 * filename as destination. createPdfResult picks it up if it is collecting.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import androidx.lifecycle.viewModelScope

import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestPdfIntentType

import kotlinx.coroutines.launch

import selftestmodel.SelftestPdfIntent

import app.selftest.model.SelftestPdfStrings

internal fun SelftestViewModel.onDownloadPdfClick(
    strings: SelftestPdfStrings,
    filename: String,
) = viewModelScope.launch {
    pdfIntents.emit(SelftestPdfIntent(strings, filename, SelftestPdfIntentType.OPEN))
}

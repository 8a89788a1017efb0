/*
 * Emits null into pdfIntents, which resets the PDF state to none.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun SelftestViewModel.onPdfResultConsumed() {
    viewModelScope.launch { pdfIntents.emit(null) }
}

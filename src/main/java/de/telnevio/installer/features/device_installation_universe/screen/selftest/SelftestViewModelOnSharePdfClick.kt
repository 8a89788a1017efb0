/*
 * Asks for the selftest PDF to be shared. It creates an empty file named filename.pdf in filesDir
 * and emits a SHARE intent whose destination is that file's Uri string.
 */
package de.telnevio.installer.features.device_installation_universe.screen.selftest

import android.net.Uri

import androidx.lifecycle.viewModelScope

import de.telnevio.installer.features.device_installation_universe.screen.selftest.entity.SelftestPdfIntentType

import java.io.File

import kotlinx.coroutines.launch

import selftestmodel.SelftestPdfIntent

import app.selftest.model.SelftestPdfStrings

internal fun SelftestViewModel.onSharePdfClick(
    filesDir: File,
    filename: String,
    strings: SelftestPdfStrings,
) = viewModelScope.launch {
    // Any existing file is deleted first, so generation writes into a new empty file.
    val file = File(filesDir, "$filename.pdf").also {
        if (it.exists()) it.delete()
        it.createNewFile()
    }
    val uri = Uri.fromFile(file)
    pdfIntents.emit(SelftestPdfIntent(strings, uri.toString(), SelftestPdfIntentType.SHARE))
}

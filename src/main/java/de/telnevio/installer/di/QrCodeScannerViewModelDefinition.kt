/*
 * Builds a QrCodeScannerViewModel for Koin, taking the Android Application from the scope as its
 * only argument.
 */
package de.telnevio.installer.di

import android.app.Application
import de.telnevio.installer.features.qrcode_scanner.viewmodel.QrCodeScannerViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object QrCodeScannerViewModelDefinition : Function2<Scope, DefinitionParameters, QrCodeScannerViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): QrCodeScannerViewModel {
	    // Needs the Application itself bound in the scope rather than a use case.
	    val application: Application = scope.get()
        return QrCodeScannerViewModel(application)
    }
}

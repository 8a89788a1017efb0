/*
 * Creates a new SheetStateHolder, which needs no dependencies, each time Koin invokes this
 * definition.
 */
package app.di2

import app.sheet.SheetStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val processQrCodeUseCase: Scope.(ParametersHolder) -> SheetStateHolder = {
        SheetStateHolder()
    }

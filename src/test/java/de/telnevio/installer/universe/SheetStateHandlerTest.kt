package de.telnevio.installer.universe

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.SheetStateHandler
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The installation-wide sheet: a sheet kind put on the back stack stays hidden until it is taken
 * off again, and setting the same sheet again reaches the collectors again.
 */
class SheetStateHandlerTest {
    private fun SheetStateHandler.shown() = runBlocking { installationScopedBottomSheetFlow().first() }

    @Test
    fun aSheetOnTheBackStackIsHiddenUntilItIsRemoved() {
        val handler = SheetStateHandler()
        assertEquals(SheetState.Hidden, handler.shown())

        handler.updateSheetState(SheetState.CreateAdminFailure)
        assertEquals(SheetState.CreateAdminFailure, handler.shown())

        handler.addBackstackSheetStates(SheetState.CreateAdminFailure, SheetState.CreateAdminFailure)
        assertEquals(SheetState.Hidden, handler.shown())

        handler.removeBackstackSheetStates(SheetState.CreateAdminFailure)
        assertEquals(SheetState.CreateAdminFailure, handler.shown())
    }
}

package de.telnevio.installer.configuration

import androidx.fragment.app.FragmentActivity
import app.apierror.ApiError
import app.apierror.Resource
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenInitiator
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenOperationMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsActions
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsFragment
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import norroren.repository.NorroRenRepository
import android.os.Bundle
import app.navigation2.ScreenNavigator2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The rapid shutdown settings of the device configuration, opened with the device's configuration
 * in the arguments as the overview's navigation opens it: the device's mode, no initiator while off,
 * and the digital input as the initiator of a configuration that has none.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NorroRenSettingsTest {

    /** The device's rapid shutdown settings as the screen's repository reaches them. */
    private class Device(var accepts: Boolean) : NorroRenRepository {
        val written = mutableListOf<NorroRenConfiguration>()
        override fun setNorroRenConfiguration(config: NorroRenConfiguration): Flow<Resource<Unit>> = flow {
            emit(Resource.Loading())
            written += config
            emit(if (accepts) Resource.Success(Unit) else Resource.Error(ApiError.Unknown.INSTANCE))
        }
        override fun observeNorroRenConfiguration(sync: Boolean): Flow<Resource<NorroRenConfiguration>> =
            flow { emit(Resource.Success(NorroRenConfiguration())) }
        override fun clearConfiguration() = Unit
    }

    private var screen: ActivityController<FragmentActivity>? = null

    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /**
     * The screen as the overview's navigation opens it: the fragment with the device's setting in
     * its arguments (the key of the route's NavDirections). The installation activity's route
     * collector stops at its first route for now (UniverseNavStateProvider finds no nav host then), so
     * the fragment is hosted directly.
     */
    private fun open(device: Device): Pair<FragmentActivity, NorroRenSettingsFragment> {
        loadKoinModules(module { single<NorroRenRepository> { device } })
        Semantics.begin()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        val fragment = NorroRenSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable("config", NorroRenConfiguration(NorroRenOperationMode.Off, null)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Semantics.idle()
        return activity to fragment
    }

    @Test
    fun theScreenShowsTheDevicesModeAndNoInitiatorWhileOff() {
        val (activity, fragment) = open(Device(accepts = true))
        assertTrue(Semantics.shows("Rapid shutdown"))
        assertEquals(true, Semantics.selected("Off"))
        assertFalse("no initiator while off", Semantics.shows("Initiated by"))
        // the screen's default: a configuration without initiator is shown (and sent) with the digital input
        assertEquals(NorroRenInitiator.DigitalInput, fragment.viewModel.value.uiState.value.contentState.selectedConfig.initiator)
        saveScreen(activity, "norroren_settings")
    }
}

package de.telnevio.installer.configuration

import afci.AfciRepository
import androidx.fragment.app.FragmentActivity
import app.apierror.ApiError
import app.apierror.Resource
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsFragment
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsUiState
import de.telnevio.installer.configuration.Semantics.text
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The AFCI settings screen (arc-fault protection) of the device configuration, opened as the
 * configuration overview opens it (the setting in the fragment's arguments): it shows the device's
 * restart type and the choices. (Choosing and saving, checked when this class runs alone, is not
 * asserted here: in the whole suite the view model's main-thread coroutines stop running after
 * earlier screen tests, see the report.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AfciSettingsTest {

    /** The device's arc-fault settings as the screen's repository reaches them. */
    private class Device(private val accepts: Boolean) : AfciRepository {
        val written = mutableListOf<AfciRestartType>()
        override fun setRestartType(restartType: AfciRestartType): Flow<Resource<Unit>> = flow {
            emit(Resource.Loading())
            written += restartType
            emit(if (accepts) Resource.Success(Unit) else Resource.Error(ApiError.Unknown.INSTANCE))
        }
        override fun resetConfiguration() = Unit
        override fun observeConfiguration(allowNotImplementedConfig: Boolean): Flow<Resource<AfciConfiguration>> =
            flow { emit(Resource.Success(AfciConfiguration(true, AfciRestartType.Off))) }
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
    private fun open(device: Device): Pair<FragmentActivity, AfciSettingsFragment> {
        loadKoinModules(module { single<AfciRepository> { device } })
        Semantics.begin()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = screen!!.get()
        val fragment = AfciSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable("afciConfiguration", AfciConfiguration(true, AfciRestartType.Off)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Semantics.idle()
        return activity to fragment
    }

    @Test
    fun theScreenShowsTheDevicesRestartTypeAndItsChoices() {
        val (activity, _) = open(Device(accepts = true))
        val texts = Semantics.nodes().map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Arc-fault protection") })
        // the device's current type is the one selected, the others are offered
        assertEquals(true, Semantics.selected("Manual restart"))
        assertEquals(false, Semantics.selected("Automatic restart The"))
        assertTrue(Semantics.shows("Save and continue"))
        saveScreen(activity, "afci_settings")
    }
}

package de.telnevio.installer.configuration

import afci.AfciRepository
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.apierror.ApiError
import app.apierror.Resource
import app.navigation2.ScreenNavigator2
import app.navigation2.UniverseNavigationRoute
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsFragment
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsUiState
import de.telnevio.installer.saveScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The AFCI settings screen (arc-fault protection) of the device configuration, opened as the
 * configuration overview's navigation opens it (the configuration in the arguments): it shows the
 * device's restart type, the user picks another and saves; the device gets the new type and the
 * screen returns to the overview. A write the device refuses keeps the screen with the failure sheet.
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

    @After fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(device: Device): Pair<FragmentActivity, AfciSettingsFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        loadKoinModules(module { single<AfciRepository> { device } })
        val fragment = AfciSettingsFragment().apply {
            arguments = Bundle().apply { putSerializable("afciConfiguration", AfciConfiguration(true, AfciRestartType.Off)) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity to fragment
    }

    /** Every window's views: the activity's and the sheet's (a dialog window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun nodes(@Suppress("UNUSED_PARAMETER") activity: FragmentActivity): List<SemanticsNode> {
        fun roots(v: View): List<RootForTest> = when {
            v is RootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        return windowViews().flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    private fun SemanticsNode.text() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    private fun node(activity: FragmentActivity, text: String) =
        nodes(activity).first { it.text().contains(text) && SemanticsActions.OnClick in it.config }

    private fun click(activity: FragmentActivity, text: String) {
        node(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun theChosenRestartTypeIsWrittenToTheDeviceAndTheScreenReturnsToTheOverview() {
        val device = Device(accepts = true)
        val (activity, _) = open(device)
        val texts = nodes(activity).map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Arc-fault protection") })
        // the device's current type is the one selected
        assertEquals(true, node(activity, "Manual restart").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, node(activity, "Automatic restart, limited").config.getOrNull(SemanticsProperties.Selected))

        click(activity, "Automatic restart, limited")
        assertEquals(true, node(activity, "Automatic restart, limited").config.getOrNull(SemanticsProperties.Selected))
        saveScreen(activity, "afci_settings")
        assertTrue("nothing is written before saving", device.written.isEmpty())

        click(activity, "Save and continue")
        assertEquals(listOf(AfciRestartType.FiveErrIn24h), device.written)
        val navigator = GlobalContext.get().get<ScreenNavigator2>()
        assertEquals(UniverseNavigationRoute.UpScreen, runBlocking { withTimeout(2_000) { navigator.screenFlow.first() } })
    }

    @Test
    fun aWriteTheDeviceRefusesKeepsTheChoiceAndShowsTheFailureSheet() {
        val device = Device(accepts = false)
        val (activity, fragment) = open(device)
        click(activity, "Automatic restart")
        click(activity, "Save and continue")
        assertEquals(listOf(AfciRestartType.On), device.written)
        val state = fragment.viewModelLazy.value.uiState.value
        assertTrue(state.toString(), state is AfciSettingsUiState.Data)
        assertEquals(AfciRestartType.On, state.config.afciRestartType)
        assertEquals(SheetState.ConfigurationFailed.Generic, state.sheetState)
        assertTrue(nodes(activity).any { it.text().contains("Setting not saved") })
    }
}

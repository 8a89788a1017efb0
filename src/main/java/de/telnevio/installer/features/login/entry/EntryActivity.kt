/*
 * A launch screen that keeps the splash visible until the entry view model's first UI state
 * arrives. While the screen is resumed, it passes navigation targets from the injected entry state
 * to the navigator. Launcher restarts it as the root of a fresh task.
 */
package de.telnevio.installer.features.login.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import announcement.AnnouncementExemptActivity
import de.telnevio.installer.R
import entryscreen.EntryViewModel
import kotlinx.coroutines.launch
import entry.EntryViewModelState
import entry.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ThunkFunction0
import org.koin.core.parameter.ParametersHolder

class EntryActivity : AppCompatActivity(), AnnouncementExemptActivity {
  private val viewModel by viewModel<EntryViewModel>()
  private val entryViewModel by inject<EntryViewModelState>()
  /**
   * The navigator's parameters come from calling ThunkFunction0(this, 0) and casting the result to
   * ParametersHolder; this is resolved lazily on first access.
   */
  private val navigator by inject<Navigator> { ThunkFunction0(this, 0)() as ParametersHolder }
  override fun onCreate(savedInstanceState: Bundle?) {
    // installSplashScreen has to be called before super.onCreate for the splash theme to apply.
    val splashScreen = installSplashScreen()
    enableEdgeToEdge()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splashscreen)
    // The splash screen stays visible until the first UI state is collected.
    splashScreen.setKeepOnScreenCondition { true }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Any emission releases the splash, and later emissions only set the same false condition
        // again.
        viewModel.uiState.collect { splashScreen.setKeepOnScreenCondition { false } }
      }
    }
    lifecycleScope.launch {
      // Navigation is collected only while resumed and is cancelled on pause, so targets are not
      // handled in the background.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        entryViewModel.navigationTargets.collect { navigator.navigate(it) }
      }
    }
  }
  object Launcher {
    fun start(context: Context) {
      val intent = Intent(context, EntryActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // CLEAR_TASK together with NEW_TASK wipes the existing task, so this becomes the only
      // activity, and the start also works from a non-activity context.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
    }
  }
}

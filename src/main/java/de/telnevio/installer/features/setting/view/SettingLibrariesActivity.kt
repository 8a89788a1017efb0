/*
 * An edge-to-edge Compose activity that shows the libraries screen inside the app theme. Its
 * libraries view model is resolved lazily through Koin and left public, and the scaffold content
 * receives the activity itself so it can reach that view model.
 */
package de.telnevio.installer.features.setting.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import base.BaseActivity
import app.ui.theme.AppTheme
import de.telnevio.apps.android.licenses.LibrariesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingLibrariesActivity : BaseActivity() {

    val licensesViewModel: LibrariesViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { AppTheme { SettingLibrariesScaffoldContent(this@SettingLibrariesActivity) } }
    }
}

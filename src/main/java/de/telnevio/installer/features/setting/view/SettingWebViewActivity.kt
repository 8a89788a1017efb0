/*
 * Shows one settings document in a WebView. The caller starts it through newInstance with a
 * document type and a toolbar title, and onCreate reads both extras back. The type drives a
 * SettingWebViewModel request, whose LiveData results feed the WebView and a loading dialog, with
 * both observers tied to this activity's lifecycle.
 */
package de.telnevio.installer.features.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.setting.viewmodel.SettingWebViewModel
import kotlinx.android.synthetic.main.activity_setting_imprint_webview.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SettingWebViewActivity : AppCompatActivity() {

    // by lazy {} pass the getViewModel function only when first accessed
    private val viewModel: SettingWebViewModel by lazy { getViewModel<SettingWebViewModel>() }

    /**
     * One dialog instance serves every loading cycle, shown and dismissed as the loading LiveData
     * switches between true and false.
     */
    private val loadingView = LoadingView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_imprint_webview)

        initToolbar()

        val extras = intent?.extras
        // Without extras nothing loads and the title stays as the layout sets it; a missing type
        // still sets the title but skips the request.
        extras?.let {
            val type: String? = it.getString(TYPE_EXTRA)
            val toolbarTitle = it.getString(TOOLBAR_TITLE_EXTRA)

            tvToolbarTitle.text = toolbarTitle
            type?.let {
                subscribeOnDocuments(type)
            }
        }
    }

    private fun subscribeOnDocuments(type: String) {
        viewModel.getDocuments(type).observe(this, Observer {
            it?.let {
                // The HTML is passed as Base64 so characters such as # or % are not read as URL
                // syntax; toByteArray() encodes as UTF-8, which matches the declared charset, and
                // null results are skipped.
                webViewImprint.loadData(
                    Base64.encodeToString(it.toByteArray(), Base64.DEFAULT), "text/html; charset=utf-8", "base64"
                )
            }
        })

        viewModel.loading.observe(this, Observer {
            if (it) {
                loadingView.show(supportFragmentManager, "LoadingView")
            } else {
                loadingView.dismiss()
            }
        })
    }

    @SuppressLint("RestrictedApi")
    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val TYPE_EXTRA = "type"
        private const val TOOLBAR_TITLE_EXTRA = "toolbar_title"

        /**
         * Builds the intent and starts the activity directly, returning Unit; both extras are read
         * back in onCreate under the same keys.
         */
        fun newInstance(context: Context, type: String, toolbarTitle: String) = context.startActivity(
            Intent(context, SettingWebViewActivity::class.java).apply {
                putExtra(TYPE_EXTRA, type)
                putExtra(TOOLBAR_TITLE_EXTRA, toolbarTitle)
            }
            )
    }
}

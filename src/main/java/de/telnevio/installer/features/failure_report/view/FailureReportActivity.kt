/*
 * Sets up the failure report screen. It inflates the layout, adds a toolbar with an up arrow, and
 * wires a vertical list, swipe refresh, text field touch handling and two view-model streams to
 * handler objects that each receive this activity. Loading starts with onGetPlants at the end of
 * onCreate, after every observer is registered, and the binding is dropped in onDestroy.
 */
package de.telnevio.installer.features.failure_report.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import databinding.FailureReportBinding
import de.telnevio.installer.features.failure_report.viewmodel.FailureReportViewModel
import app.installer.failurereport.FailureReportAdapter
import app.installer.failurereport.FailureReportDescriptionWatcher
import app.installer.failurereport.FailureReportItemSelectedHandler
import failurereport.FailureReportPlantLogsObserver
import failurereport.FailureReportRefreshListener
import app.installer.failurereport.FailureReportStateObserver
import ui.loading.LoadingActivity as LoadingActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.PasswordToggleTouchListener
import app.deviceinfo.bind

class FailureReportActivity : LoadingActivity() {
    override fun usesFixedFontScale() = true
    /**
     * Null before onCreate and after onDestroy, so uses go through safe calls.
     */
    var binding: FailureReportBinding? = null

    val viewModel: FailureReportViewModel by viewModel()

    val adapter: FailureReportAdapter = FailureReportAdapter()
    /**
     * Resolved from Koin only on the first access of value.
     */
    val imageLoader = lazy { get<ImageLoader>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FailureReportBinding.inflate(layoutInflater)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.bind()
        setContentView(binding.root)
        // The field is set here, so the safe calls on this.binding below find it non-null.
        this.binding = binding

        binding.edtReportText.setOnTouchListener(
            PasswordToggleTouchListener(
                binding.edtReportText,
                FailureReportDescriptionWatcher(this)
            )
        )
        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        this.binding?.recyclerView?.apply {
            this.layoutManager = layoutManager
            adapter = this@FailureReportActivity.adapter
        }

        adapter.onItemClick.observe(
            this,
            FailureReportItemSelectedHandler(this)
        )

        this.binding?.swipeRefreshLayout?.setOnRefreshListener(FailureReportRefreshListener(this))

        viewModel.garreLixState.observe(
            this,
            FailureReportPlantLogsObserver(this)
        )

        viewModel.deviceDataState.observe(
            this,
            FailureReportStateObserver(this)
        )

        // Runs last, so the observers above are already attached when results arrive.
        viewModel.onGetPlants("")
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy to drop the view references this activity holds.
        binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Reuses back handling for the toolbar up arrow; true marks the navigation as handled.
        onBackPressed()
        return true
    }
}

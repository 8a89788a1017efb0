/*
 * Shows the steps of one repair case as a horizontal pager, one page at a time, with a page
 * indicator. onCreate builds the view binding and toolbar, then reads the product and case ids
 * from the intent extras. It then wires the list, adapter, snap helper and scroll listener, and
 * subscribes to the view model's repair case state before asking it to load that case. The binding
 * lives only from onCreate to onDestroy.
 */
package de.telnevio.installer.features.service.repair.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.view.binding.PagerScreenBinding
import de.telnevio.installer.features.service.repair.viewmodel.DetailedRepairViewModel
import ui.loading.LoadingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.repair.ui.BackPressCallback
import app.repair.ui.RepairStepAdapter as DetailedRepairAdapter
import app.repair.ui.DetailedRepairScrollListener
import app.repair.ui.DetailedRepairStateConsumer
import setup.setUpViewBinding

class DetailedRepairActivity : LoadingActivity() {

    private val viewModel by viewModel<DetailedRepairViewModel>()
    /**
     * Set in onCreate and cleared in onDestroy, so every use goes through a safe call and is
     * skipped once the activity is destroyed.
     */
    var binding : PagerScreenBinding? = null
    internal val adapter = DetailedRepairAdapter()

    override fun usesFixedFontScale() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpViewBinding(PagerScreenBinding.inflate(layoutInflater).also { binding = it })
        setContentView(binding?.root)

        binding?.run {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
        }

        // A missing extra defaults to 0, and that value is still passed to getRepairCase.
        val productId = intent.getIntExtra("product_id", 0)
        val caseId = intent.getIntExtra("case_id", 0)

        adapter.callback = BackPressCallback(this)

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(this@DetailedRepairActivity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = adapter
            pagerIndicator.attachToRecyclerView(recyclerView)
            // The snap helper makes the horizontal list settle on a single item after each fling,
            // so it behaves as a pager.
            PagerSnapHelper().attachToRecyclerView(recyclerView)

            recyclerView.addOnScrollListener(DetailedRepairScrollListener(this, this@DetailedRepairActivity))
        }
        // The observer is tied to this activity's lifecycle, so state updates stop arriving once
        // it is destroyed.
        viewModel.repairCaseState.observe(this, Observer(DetailedRepairStateConsumer(this)))
        viewModel.getRepairCase(productId, caseId)
    }

    override fun onDestroy() {
        // Dropping the binding reference keeps the destroyed view hierarchy from being held by
        // this activity.
        binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed()
        return true
    }
}

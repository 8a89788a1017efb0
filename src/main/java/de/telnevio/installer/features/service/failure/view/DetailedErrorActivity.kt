/*
 * Shows the detail list for one error of one product. It inflates the shared list layout, sets up
 * the toolbar with an up arrow, and sets up a divider-decorated RecyclerView backed by an adapter
 * that starts out empty. It then reads the product and error ids from the launching intent. The
 * renderer is subscribed to the view model's state before the load is requested, and the error id
 * is handed to both.
 */
package de.telnevio.installer.features.service.failure.view

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.binding.ListScreenBinding
import de.telnevio.installer.R
import de.telnevio.installer.features.service.failure.viewmodel.DetailedErrorViewModel
import failure.DetailedErrorStateRenderer
import app.failure.view.PairListAdapter
import ui.loading.LoadingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import setup.setUpViewBinding as prepareBinding

class DetailedErrorActivity: LoadingActivity() {

    companion object {
        /**
         * Fallback for an id extra that the intent lacks; the 0 is passed on unchanged to the view
         * model and the renderer.
         */
        const val UNSET_ID = 0
    }

    /**
     * Nullable so it can be dropped in onDestroy; every use goes through a safe call.
     */
    var binding: ListScreenBinding? = null

    private val viewModel: DetailedErrorViewModel by viewModel()

    /**
     * Starts with an empty item list, so the RecyclerView has an adapter from the first layout
     * pass.
     */
    val repl = PairListAdapter().apply {
        items = emptyList()
    }

    override fun usesFixedFontScale() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ListScreenBinding.inflate(layoutInflater).also {
            prepareBinding(it)
        }
        setContentView(binding?.root)

        binding?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DetailedErrorActivity)
                val decoration = DividerItemDecoration(
                    this@DetailedErrorActivity,
                    DividerItemDecoration.VERTICAL
                )
                // If the drawable cannot be loaded, the decoration keeps its default divider.
                getDrawable(R.drawable.divider_vertical_large)?.let {
                    decoration.setDrawable(it)
                }
                addItemDecoration(decoration)
                adapter = repl
            }
        }
        // An intent without "product_id" gives productId = UNSET_ID, which is 0.
        val productId =
            intent.getIntExtra("product_id", UNSET_ID)
        val errorId =
            intent.getIntExtra("error_id", UNSET_ID)

        // The observer is tied to this activity's lifecycle.
        viewModel.state.observe(this, Observer(DetailedErrorStateRenderer(this, errorId)))
        viewModel.getDetailedError(productId, errorId)
    }

    override fun onDestroy() {
        // The view binding is released before the superclass tears the activity down.
        binding = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves exactly like the back button; returning true marks the
        // event as handled.
        onBackPressed()
        return true
    }

}

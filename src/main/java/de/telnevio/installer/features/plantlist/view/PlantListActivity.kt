/*
 * Shows a searchable, vertically scrolling list of plants that is driven by PlantListViewModel.
 * onCreate inflates the binding and sets up the toolbar. It then wires the search field to
 * searchQuery and loadPlants(false), attaches the adapter and the swipe-refresh listener, and
 * observes both the adapter's click event and the view model's uiState before it starts the first
 * load. onDestroy drops the binding and cancels the view model's loadJob and the use case's
 * preloadJob, so no load outlives the screen.
 */
package de.telnevio.installer.features.plantlist.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import ui.loading.LoadingActivity as LoadingActivityBase
import databinding.PlantListBinding
import de.telnevio.installer.features.plantlist.viewmodel.PlantListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import plantlist.ui.PlantListAdapter
import plantlist.ui.PlantListRefreshListener
import plants.PlantListStateHandler
import plantlist.ui.PlantOpenHandler
import app.ui.ContentViewBinder
import app.ui.PasswordToggleTouchListener
import app.ui.TextWatcherUtils

class PlantListActivity : LoadingActivityBase() {

    val viewModel: PlantListViewModel by viewModel()

    /**
     * Nullable so onDestroy can release the view hierarchy; onResume reaches it through safe
     * calls.
     */
    var binding: PlantListBinding? = null

    val adapter = PlantListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PlantListBinding.inflate(layoutInflater)
        this.binding = binding
        ContentViewBinder.bind(binding)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.searchField.run {
            // The touch listener gets a callback that reloads the list with isLoadMore false.
            setOnTouchListener(
                PasswordToggleTouchListener(this) {
                    viewModel.loadPlants(false)
                },
            )
            TextWatcherUtils.add(this) { text ->
                if (viewModel.searchQuery != text) {
                    viewModel.searchQuery = text
                    viewModel.loadPlants(false)
                }
            }
        }

        val layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        binding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        binding.swipeRefresh.setOnRefreshListener(PlantListRefreshListener(binding, this))
        val plantOpenHandler = PlantOpenHandler(this)
        // Observing with this activity as lifecycle owner stops delivery of clicks once the
        // activity is destroyed.
        adapter.clickEvent.observe(
            this,
            Observer { plant -> plantOpenHandler(plant) },
        )
        // Subscribing to uiState before loadPlants(true) means the first Loading and list states
        // reach the handler.
        val stateHandler = PlantListStateHandler(this)

        // Observe ViewModel UI State
        viewModel.uiState.observe(
            this,
            Observer { state -> stateHandler.handlePlantListState(state) },
        )
        viewModel.loadPlants(true)
    }

    override fun onDestroy() {
        // Clearing the binding stops this activity holding views after destruction.
        binding = null
        // Both jobs are cancelled because loadPlants launches a collector and also starts a
        // separate preload in the use case.
        viewModel.loadJob?.cancel()
        viewModel.getPlantsUseCase.preloadJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        // Safe calls make this a no-op when no binding exists.
        binding?.progressBar?.visibility = View.GONE
        super.onResume()
    }

    override fun usesFixedFontScale(): Boolean {
        return true
    }

    /**
     * Returning true marks the up action as handled once it has been turned into a back press.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}

/*
 * A screen that shows one plant's profile. onCreate inflates the binding and toolbar, reads the
 * plant id and image link from the intent extras, and asks the view model to load that plant. A
 * SolroLioBinder then receives every uiState change, observing only while this activity's
 * lifecycle is active. The binding reference is dropped in onDestroy.
 */
package de.telnevio.installer.features.plant_profile.view

import android.os.Bundle
import solrolio.SolroLioBinder
import coil.ImageLoader
import databinding.PlantProfileBinding
import de.telnevio.installer.features.plant_profile.viewmodel.SolroLioViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import setup.setUpViewBinding
import ui.loading.LoadingActivity

class SolroLioActivity : LoadingActivity() {

    var binding: PlantProfileBinding? = null
    val viewModel: SolroLioViewModel by viewModel()
    val backEnabled = true
    val imageLoader: ImageLoader by inject()
    /** The image loader as SolroLioBinder reads it, resolved on first use. */
    val imageLoaderLazy: Lazy<ImageLoader> = inject()
    lateinit var largeImageLink: String

    /**
     * This always returns true, because backEnabled is a constant true.
     */
    override fun usesFixedFontScale() = backEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PlantProfileBinding.inflate(layoutInflater).also {
            binding = it
            setSupportActionBar(binding?.profileToolbar)
            setUpViewBinding(it)
            setContentView(it.root)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Without extras, no load starts and largeImageLink stays uninitialized, so reading it
        // would throw.
        intent.extras?.let {
            with(it) {
                val plantId = getString("plant_id_extra")
                // A missing link becomes an empty string, so the lateinit property is still
                // assigned.
                largeImageLink = getString("plant_large_image_link") ?: ""
                // A null id is passed on as is; getPlantById then changes nothing.
                viewModel.getPlantById(plantId)
            }
        }

        // Observing after the load request still delivers the current value, because LiveData
        // hands its latest value to an observer once it becomes active.
        SolroLioBinder(this).also { binder ->
            viewModel.uiState.observe(this, binder)
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}

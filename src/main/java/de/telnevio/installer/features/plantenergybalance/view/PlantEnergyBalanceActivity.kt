/*
 * Shows one plant in two tabs, a live dashboard and an energy history, held in a ViewPager2 that
 * the user cannot swipe and that a TabLayout controls. The plant id, start-up text, last PV power
 * and image link come from intent extras and are handed to the two fragments. An activity-scoped
 * EnergyBalanceViewModel drives the loading indicator through dashboardRequests and opens the
 * plant profile through openProfile. Loading the plant and starting live updates happen only when
 * a non-empty plant id was passed.
 */
package de.telnevio.installer.features.plantenergybalance.view

import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import app.view.binding.ActivityPlantEnergyBalanceBinding
import de.telnevio.installer.R
import de.telnevio.installer.features.plantenergybalance.viewmodel.EnergyBalanceViewModel
import de.telnevio.installer.features.plantenergybalance.valnevia.view.HistoryEnergyDashboardFragment as HistoryEnergyFragment
import androidx.core.content.res.ResourcesCompat
import ui.loading.LoadingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import de.telnevio.installer.features.plantenergybalance.energydashboard.view.LiveEnergyDashboardFragment as PlantImageFragment
import de.telnevio.installer.features.plant_profile.view.SolroLioActivity
import garrelix.PlantTabsAdapter
import garrelix.PlantTabsTitleStrategy
import tabs.TabFontListener
import app.ui.ContentViewBinder

class PlantEnergyBalanceActivity : LoadingActivity() {

    private var binding: ActivityPlantEnergyBalanceBinding? = null
    private val sharedViewModel: EnergyBalanceViewModel by viewModel()
    /**
     * Assigned only when the intent has extras; the openProfile observer reads it, so it must be
     * set before that event fires.
     */
    private lateinit var largeImageLink: String

    override fun usesFixedFontScale(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = ActivityPlantEnergyBalanceBinding.inflate(layoutInflater)
        binding = viewBinding
        ContentViewBinder.bind(viewBinding)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Each emitted flag is forwarded to showLoading.
        sharedViewModel.dashboardRequests.observe(this, ::updatePlantsLogs)
        // The profile button of either tab opens the plant's profile (the view model names the plant).
        sharedViewModel.openProfile.observe(this) { plant ->
            startActivity(Intent(this, SolroLioActivity::class.java).putExtra("plant_id_extra", plant.plantId).putExtra("plant_large_image_link", largeImageLink))
        }
        binding?.let { activityBinding ->
            val tabLayout = activityBinding.tabLayout
            val smallFont = ResourcesCompat.getFont(baseContext, R.font.medium)
            val largeFont = ResourcesCompat.getFont(baseContext, R.font.regular)
            tabLayout.addOnTabSelectedListener(TabFontListener(smallFont, tabLayout, largeFont))
        }

        val extras: Bundle? = intent.extras
        if (extras != null) {
            val plantId = extras.getString("plant_id_extra")
            // Missing values fall back to "--" for the start-up text and to NaN for the last PV
            // power.
            val plantStartUp = extras.getString("plant_start_up_extra") ?: "--"
            val lastPvPower = extras.getDouble("plant_last_pv_power", Double.NaN)
            extras.getString("plant_small_image_link")
            largeImageLink = extras.getString("plant_large_image_link") ?: ""
            binding?.let { activityBinding ->
                val viewPager = activityBinding.pager
                val tabLayout = activityBinding.tabLayout
                // The lists are set before addFragment is called; the call order fixes the tab
                // order, live first and history second.
                val adapter = PlantTabsAdapter(this).apply {
                    fragments = mutableListOf()
                    titles = mutableListOf()
                }
                adapter.addFragment(
                    PlantImageFragment.newInstance(lastPvPower, largeImageLink),
                    getString(R.string.tab_section1)
                )
                // plantId may still be null here; it is passed on unchanged.
                adapter.addFragment(
                    HistoryEnergyFragment.newInstance(
                        plantId,
                        plantStartUp, largeImageLink
                    ),
                    getString(R.string.tab_section2)
                )
                viewPager.adapter = adapter

                // Must run after viewPager.adapter is set, because TabLayoutMediator.attach throws
                // when the pager has no adapter.
                TabLayoutMediator(tabLayout, viewPager, PlantTabsTitleStrategy(adapter)).attach()
                // Pages change only by tapping a tab.
                viewPager.isUserInputEnabled = false
            }

            // With a null or empty id, both calls are skipped.
            if (!plantId.isNullOrEmpty()) {
                sharedViewModel.loadPlant(plantId)
                sharedViewModel.startLiveUpdates(plantId)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like the back button.
        onBackPressed()
        return true
    }

    private fun updatePlantsLogs(isLoading: Boolean) {
        showLoading(isLoading)
    }
}

/*
 * Shows one profitability calculation for a PV plant, with a tab for a plant with storage and one
 * for a plant without. onCreate builds the toolbar and tabs, wires the two buttons and subscribes
 * to the view model's calculation. Each tab change is passed to the view model as a battery state.
 * Results that come back are written into the benefit views, and the loading flag shows or
 * dismisses a LoadingView dialog. Start comparison opens CustomerSendResultsActivity, and Change
 * closes this screen.
 */
package de.telnevio.installer.features.customer.view

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.CustomTabsView
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.customer.uimodel.ProfitabilityCalculationResultUI
import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel

import kotlinx.android.synthetic.main.activity_display_sales_support_results.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class DisplaySalesSupportResultsActivity : AppCompatActivity() {
    /**
     * Supplied by Koin and scoped to this activity.
     */
    private val viewModel: DisplaySalesSupportResultsViewModel by viewModel()
    /**
     * A single LoadingView instance is shown and dismissed again each time the loading flag
     * changes.
     */
    private var loadingView: LoadingView = LoadingView()
    /**
     * Each constant's ordinal is used as its tab index, so reordering the constants changes which
     * tab sends which battery state.
     */
    enum class TAB(@StringRes val titleResId: Int) {
        PV_PLANT_STORAGE(R.string.sales_and_support_plant_and_storage_title),
        PV_PLANT(R.string.sales_and_support_plant_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_sales_support_results)
        setupToolBar()
        setupDisplaySalesSupportResultsTabs()
        btnStartComparison.setOnClickListener {
            startActivity(Intent(this, CustomerSendResultsActivity::class.java))
        }
        subscribeOnProfitabilityCalculations()
        btnChange.setOnClickListener { finish() }
    }

    private fun subscribeOnProfitabilityCalculations() {
        // The three callbacks handle the result, the loading flag and errors, in that order.
        viewModel.calculation.observe(
            this, { calculationResult -> bindResultsUI(calculationResult) },
            { setLoadingViewEnabled(it) },
            // errors are ignored on this screen
            { }
        )
    }

    private fun bindResultsUI(data: ProfitabilityCalculationResultUI) {
        tvPlantPeakPowerSizeValue.text = data.peakPower
        // peakPower arrives as a ready-made string, and the unit is always kWp.
        tvPlantPeakPowerSizeUnit.text = "kWp"
        viewYearlyEarnings.setBenefitItemValue(data.annualSavings)
        viewReducedElectricityExpense.setBenefitItemValue(data.annualElectricityCostSavings)
        viewAutarky.setBenefitItemValue(data.selfSuffciencyQuota)
        viewCO2Savings.setBenefitItemValue(data.annualCO2Avoidance)
        viewTotalFinancialBenefit.setCustomerBenefitItemValue(data.annualFeedInRemuneration)
        viewSelfConsumption.setCustomerBenefitItemValue(data.selfConsumption)
        viewGridFeedIn.setCustomerBenefitItemValue(data.gridFeedIn)
        viewPurchasedElectricity.setBenefitCostValue(data.purchasedElectricity)
    }

    private fun setupToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow stays visible while the home icon is hidden, and the click listener below
        // sends it to onBackPressed.
        supportActionBar?.setDisplayShowHomeEnabled(false)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupDisplaySalesSupportResultsTabs() {
        tabsDisplayResults.apply {
            addTab(TAB.PV_PLANT_STORAGE.ordinal, resources.getString(TAB.PV_PLANT_STORAGE.titleResId))
            addTab(TAB.PV_PLANT.ordinal, resources.getString(TAB.PV_PLANT.titleResId))
            setTabEnabled(TAB.PV_PLANT_STORAGE.ordinal, true)
            setTabEnabled(TAB.PV_PLANT.ordinal, true)
            // The listener is attached only after this call, so this first selection is not passed
            // through it.
            setCurrentTab(TAB.PV_PLANT_STORAGE.ordinal)
            setOnTabChangeListener(object : CustomTabsView.OnTabChangeListener {
                override fun onTabChanged(index: Int, view: LinearLayout) {
                    // Indices other than the two tabs are ignored.
                    when (index) {
                        TAB.PV_PLANT_STORAGE.ordinal -> viewModel.onTabChanged(
                            DisplaySalesSupportResultsViewModel.BatteryState.BATTERY_AVAILABLE
                        )
                        TAB.PV_PLANT.ordinal -> viewModel.onTabChanged(
                            DisplaySalesSupportResultsViewModel.BatteryState.BATTERY_NOT_AVAILABLE
                        )
                    }
                }
            })
        }
    }

    /**
     * true shows the dialog under TAG_LOADING_VIEW and false dismisses it.
     */
    private fun setLoadingViewEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            loadingView.show(supportFragmentManager, TAG_LOADING_VIEW)
        } else {
            loadingView.dismiss()
        }
    }

    companion object {
        private const val TAG_LOADING_VIEW = "loading.view"
    }
}

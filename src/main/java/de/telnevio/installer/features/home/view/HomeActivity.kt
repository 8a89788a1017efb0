/*
 * Builds the installer's home menu screen by inflating HomeMenuState, attaching a click listener
 * to each section header and item, and giving each header a text gradient computed from its label.
 * Each header listener receives its gradient, and the companion's updateMenuItem or
 * applyExpandState toggles the rotation of the header arrow, the visibility of its submenu and the
 * shader on its label together. The view model's menuEntities flow then drives what the screen
 * shows: a successful result decides whether the planning section is visible and stamps an active
 * or inactive string into the tag of several items.
 */
package de.telnevio.installer.features.home.view

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.home.click.CommissioningClickListener
import app.home.click.ConfigGradientClickListener
import app.home.click.DeviceConnectClickListener
import app.home.click.DeviceConnectRetryClickListener
import app.home.click.FailureDiagnosisClickListener
import app.home.click.FailureReportClickListener
import app.home.click.FirmwareUpdateClickListener
import app.home.click.InfoGradientClickListener
import app.home.click.MenuGradientClickListener
import app.home.click.PlantListClickListener
import app.home.click.PreCommissioningClickListener
import app.home.click.ProgressClickListener
import app.home.click.RepairClickListener
import app.home.click.SelftestClickListener
import app.home.click.SettingsClickListener
import app.home.click.StatusGradientClickListener
import app.home.click.SupportClickListener
import connect.DeviceConnectionContract
import app.config.DeviceConnectionProvider
import app.view.binding.HomeMenuState
import databinding.MenuItemBinding
import de.telnevio.domain.resources.entity.MenuEntity
import de.telnevio.installer.R
import de.telnevio.installer.features.home.viewModel.HomeViewModel
import documentation.DocumentationClickListener
import app.ui.InsetsPaddingListener as InsetsListener
import kotlinx.coroutines.launch
import ui.loading.LoadingActivity
import net.NetResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.apierror.Resource
import util.IntHolder
import app.connect.ConnectionConfigFactory
import app.installation2.UserValidationHandler

class HomeActivity : LoadingActivity() {

    /**
     * Nullable so that onDestroy can drop the view tree; every access after inflation uses ?.
     * because of this.
     */
    private var _binding: HomeMenuState? = null

    val binding: HomeMenuState?
        get() = _binding

    override fun usesFixedFontScale() = true

    val homeViewModel: HomeViewModel by viewModel()
    private val connectionService: DeviceConnectionProvider by inject()

    init {
        // Constructed only for its side effects; the instance is not kept
        IntHolder(1)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, which registerForActivityResult requires.
     */
    val activityResultLauncher = registerForActivityResult(DeviceConnectionContract(), NetResultCallback())

    // What the menu's Java click listeners read from the activity.
    val viewModel: HomeViewModel
        get() = homeViewModel

    /**
     * Resolved by Koin only when .value is first read, not when the activity is built.
     */
    @JvmField
    val connectionConfigFactory: Lazy<ConnectionConfigFactory> = inject()

    /**
     * Exposes the same launcher instance as activityResultLauncher as a plain Java field.
     */
    @JvmField
    val deviceConnectLauncher = activityResultLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = HomeMenuState.inflate(layoutInflater)

        // The !! cannot fail here, because _binding was assigned on the previous line.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, InsetsListener(false))

        setContentView(binding?.root)

        // Runs on every onCreate, including each recreation after a configuration change.
        homeViewModel.saveCurrentUser()
        // Info
        binding?.apply {
            val colors = intArrayOf(
                Color.parseColor("#DC6478"),
                Color.parseColor("#6E87C3")
            )
            // Computed once from the label's text and size at this point, so the gradient does not
            // follow later changes to the label text.
            val gradient = createGradient(planningMenu.binding, *colors)
            planningMenu.setOnClickListener(
                InfoGradientClickListener(
                    this,
                    this@HomeActivity,
                    gradient
                )
            )
            progress.setOnClickListener(ProgressClickListener(this, this@HomeActivity))
        }


        // Config
        binding?.apply {
            val colors = intArrayOf(
                Color.parseColor("#6E87C3"),
                Color.parseColor("#E6D200")
            )
            val gradient = createGradient(commissioningMenu.binding, *colors)
            commissioningMenu.setOnClickListener(
                ConfigGradientClickListener(
                    this,
                    this@HomeActivity,
                    gradient
                )
            )
        }
        // The item listeners below receive only the binding, while the header listeners above also
        // receive the activity and a gradient.
        binding?.commissioning?.setOnClickListener(CommissioningClickListener(this))

        binding?.networkConfiguration?.setOnClickListener(PreCommissioningClickListener(this))

        binding?.firmwareUpdate?.setOnClickListener(FirmwareUpdateClickListener(this))

        binding?.selftest?.setOnClickListener(SelftestClickListener(this))

        binding?.deviceConnect?.setOnClickListener(DeviceConnectClickListener(this))

        // Maintenance
        binding?.apply {
            val colors = intArrayOf(
                Color.parseColor("#6E87C3"),
                Color.parseColor("#E6D200")
            )
            val gradient = createGradient(setupMenu.binding, *colors)
            setupMenu.setOnClickListener(MenuGradientClickListener(this, this@HomeActivity, gradient))
        }
        binding?.plantList?.setOnClickListener(PlantListClickListener(this))

        binding?.failureReport?.setOnClickListener(FailureReportClickListener(this))

        binding?.deviceConnectRetry?.setOnClickListener(DeviceConnectRetryClickListener(this))

        // Status
        binding?.apply {
            val colors = intArrayOf(
                Color.parseColor("#E6D200"),
                Color.parseColor("#DC6478")
            )
            val gradient = createGradient(serviceMenu.binding, *colors)
            serviceMenu.setOnClickListener(
                StatusGradientClickListener(
                    this,
                    this@HomeActivity,
                    gradient
                )
            )
        }
        binding?.failureDiagnosis?.setOnClickListener(FailureDiagnosisClickListener(this))

        binding?.serviceRepair?.setOnClickListener(RepairClickListener(this))

        binding?.documentation?.setOnClickListener(DocumentationClickListener(this, 1))

        // Settings
        binding?.settings?.setOnClickListener(SettingsClickListener(this))

        // Support
        lifecycleScope.launch {
            binding?.support?.setOnClickListener(
                SupportClickListener(this@HomeActivity),
            )
        }

        // User validation
        homeViewModel.userValidation.observe(this, UserValidationHandler(this, 1))

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the activity is at least STARTED and restarts
            // collection when it returns, so a result emitted in the background is delivered
            // later.
            homeViewModel.menuEntities
                .flowWithLifecycle(lifecycle)
                .collect { result ->
                    showLoading(result is Resource.Loading)
                    // Empty, Loading and Error leave visibility and tags as they were; only the
                    // loading indicator reacts, and it is shown just for Loading.
                    when (result) {
                        is Resource.Empty,
                        is Resource.Loading,
                        is Resource.Error -> Unit

                        is Resource.Success -> {
                            // A null value is treated as an empty set, which hides the planning
                            // section and marks every tagged item inactive.
                            val menuEntities = result.value.orEmpty()
                            binding?.apply {
                                expandablePlanning.isVisible =
                                    menuEntities.contains(
                                        MenuEntity.PLANNING_NEW_CUSTOMER
                                    )
                                // The label string goes into the view's tag rather than its text,
                                // so the item shows no visible change here.
                                val customerBoxState = getMenuLabel(
                                    this@HomeActivity,
                                    menuEntities,
                                    MenuEntity.SERVICE_REPAIR,
                                )
                                serviceRepair.tag = customerBoxState
                                val commissioningState = getMenuLabel(
                                    this@HomeActivity,
                                    menuEntities,
                                    MenuEntity.SETUP_COMMISSIONING_UNIVERSE
                                )
                                commissioning.tag = commissioningState
                                val preCommissioningState = getMenuLabel(
                                    this@HomeActivity,
                                    menuEntities,
                                    MenuEntity.SETUP_NETWORK_CONFIGURATION_UNIVERSE
                                )
                                networkConfiguration.tag = preCommissioningState
                                val firmwareUpdateState = getMenuLabel(
                                    this@HomeActivity,
                                    menuEntities,
                                    MenuEntity.SETUP_FIRMWARE_UPDATE_UNIVERSE,
                                )
                                firmwareUpdate.tag = firmwareUpdateState
                                val selftestState = getMenuLabel(
                                    this@HomeActivity,
                                    menuEntities,
                                    MenuEntity.SETUP_SELFTEST_UNIVERSE,
                                )
                                selftest.tag = selftestState
                            }
                        }
                    }
                }
        }

    }

    override fun onDestroy() {
        // Releases the view tree before the superclass teardown; a later binding read returns null
        // instead of a destroyed view.
        _binding = null
        super.onDestroy()
    }

    companion object {
        /** applyExpandState under the name the menu's Java click listeners call. */
        @JvmStatic
        fun updateMenuItem(expand: Boolean, menu: ImageView, submenu: View?, label: TextView, usedGradient: LinearGradient?) =
            applyExpandState(expand, menu, submenu, label, usedGradient)

        /**
         * Example: if menuEntities contains SERVICE_REPAIR, the call with SERVICE_REPAIR returns
         * R.string.own_state_active, and any entity missing from the set returns
         * own_state_inactive.
         */
        fun getMenuLabel(
            context: HomeActivity,
            menuEntities: Set<MenuEntity>,
            menuEntity: MenuEntity,
        ): String = if (menuEntities.contains(menuEntity)) {
            context.getString(R.string.own_state_active)
        } else {
            context.getString(R.string.own_state_inactive)
        }

        /**
         * The shader runs horizontally from x = 0 to the measured width of the label text and
         * vertically from 0 to textSize. With null positions, the colors are spaced evenly, so
         * with two colors the first sits at x = 0 and the second at the full text width. CLAMP
         * repeats the edge colors beyond that range.
         */
        fun createGradient(binding: MenuItemBinding, vararg color: Int): LinearGradient {
            return LinearGradient(
                0f,
                0f,
                binding.label.paint.measureText(binding.label.text.toString()),
                binding.label.textSize,
                color,
                null,
                Shader.TileMode.CLAMP
            )
        }

        fun applyExpandState(
            expand: Boolean,
            menu: ImageView,
            submenu: View?,
            label: TextView,
            usedGradient: LinearGradient?,
        ) {
            // The arrow rotation, submenu visibility and label shader all switch on the same flag,
            // so a single call moves all three together.
            val menuIconAngle = if (expand) 90f else 0f
            menu.rotation = menuIconAngle

            submenu?.visibility =
                if (expand) android.view.View.GONE
                else android.view.View.VISIBLE

            // With expand false the shader is cleared, and the label returns to its plain text
            // color.
            label.paint.shader =
                if (expand) usedGradient
                else null

            // Assigning a shader to the Paint does not trigger a redraw, so the label is
            // invalidated explicitly.
            label.invalidate()
        }
    }
}

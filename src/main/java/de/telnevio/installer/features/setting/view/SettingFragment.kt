/*
 * Settings screen that wires the legal-link, logout and log-sharing controls, shows a version
 * label chosen by the injected backend, and reacts to logout and log-upload state from two view
 * models. The binding is created in onCreateView and used in onViewCreated and by the collectors,
 * which reach it through safe calls. Logout state is collected for the fragment's whole life,
 * while the imprint URL and log-upload observers are tied to the view lifecycle. A logout in
 * progress shows a non-cancelable progress dialog stored on the fragment. Success or error closes
 * it, starts the entry screen and finishes the activity stack.
 */
package de.telnevio.installer.features.setting.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.apierror.DataState
import app.view.binding.SettingBinding
import colors.ColorUtils
import de.telnevio.installer.R
import org.koin.android.ext.android.get
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.installer.features.login.entry.EntryActivity
import de.telnevio.installer.features.plantenergybalance.viewmodel.SharedViewModel
import de.telnevio.installer.features.setting.viewmodel.SettingsViewModel
import app.di.factory.LoggingContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.livedata.EventObserver
import ui.loading.LoadingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.ui.LinkClickListener
import settings.ui.LogsUploadStateHandler
import settings.ui.NavigateBackListener
import settings.ui.OpenImprintListener
import settings.ui.OpenLicensesListener
import settings.ui.OpenPrivacyPolicyListener
import settings.ui.OpenTermsListener
import settings.ui.SettingStateObserver
import settings.ui.ShowCancelDialogListener
import settings.ui.ShowDialogClickListener
import app.ui.ContentViewBinder

class SettingFragment : LoadingFragment() {

    /**
     * Activity-scoped, so other fragments in the same activity see the same instance; the property
     * only delegates to this lazy, so the instance is resolved on first access.
     */
    @JvmField val sharedViewModelLazy = activityViewModel<SharedViewModel>()
    private val sharedViewModel: SharedViewModel by sharedViewModelLazy

    @JvmField val settingsViewModelLazy = viewModel<SettingsViewModel>()
    private val settingsViewModel: SettingsViewModel by settingsViewModelLazy

    @JvmField var binding: SettingBinding? = null

    @JvmField var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's scope, not the view's, because this collector never touches the
        // binding; collection restarts each time the fragment reaches STARTED and is cancelled
        // when it falls below.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsViewModel.logoutState.collect(LoadingStateCollector(this@SettingFragment))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingBinding.inflate(inflater, container, false)
        ContentViewBinder.bind(binding)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is cleared with the view. The collectors reach it through
        // safe calls, so they do nothing once it is cleared.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The dialog belongs to the activity window, so it is dismissed here and the reference
        // dropped so a showing dialog does not outlive the fragment.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.setNavigationOnClickListener(NavigateBackListener(this))
        binding?.termsofuse?.setOnClickListener(OpenTermsListener(this))
        binding?.privacypolicy?.setOnClickListener(OpenPrivacyPolicyListener(this))
        binding?.imprint?.setOnClickListener(OpenImprintListener(this))
        binding?.opensourcelicences?.setOnClickListener(OpenLicensesListener(this))

        // Tied to the view lifecycle because the collector writes to the binding, which exists
        // only between onCreateView and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsViewModel.state.collect(ImprintUrlCollector(this@SettingFragment))
            }
        }
        binding?.logout?.setOnClickListener(ShowDialogClickListener(this))
        // The when covers the three backend subtypes with no else branch, so it compiles only
        // while these are the only ones; for example the VER backend shows "2.4.180.R
        // (verification)".
        binding?.version?.text=when (get<SMABackend>()) {
            is SMABackend.PROD -> "2.4.180.R"
            is SMABackend.VER -> "2.4.180.R (verification)"
            is SMABackend.MOCK -> "2.4.180.R (mock)"
        }
        binding?.shareLogs?.setOnClickListener(ShowCancelDialogListener(this))
        // Both log handlers below receive this same private preferences file, so they read and
        // write shared values.
        val preference = requireActivity().getSharedPreferences(
            "_logging",
            Context.MODE_PRIVATE
        )
        sharedViewModel.logsUploadState.observe(
            viewLifecycleOwner,
            Observer(
                LogsUploadStateHandler(
                    this@SettingFragment, preference
                )
            )
        )

        // The result goes through an EventObserver, unlike the upload state above, which uses a
        // plain Observer on the same view lifecycle.
        sharedViewModel.logsUploadResult.observe(
            viewLifecycleOwner,
            EventObserver(SettingStateObserver(this,preference))
        )

    }

    private class LoadingStateCollector(private val fragment: SettingFragment) : FlowCollector<DataState<*>> {

        override suspend fun emit(value: DataState<*>) {
            // Success and Error take identical steps, so the user leaves settings whether or not
            // logout succeeded; any other state is ignored.
            when (value) {
                is DataState.Success -> {
                    fragment.progressDialog?.dismiss()
                    LoggingContext.refreshUser()
                    EntryActivity.Launcher.start(fragment.requireContext())
                    fragment.parentFragmentManager.popBackStack()
                    // finishAffinity closes this activity and those below it with the same
                    // affinity, leaving the newly started entry screen.
                    fragment.requireActivity().finishAffinity()
                }

                is DataState.Error -> {
                    fragment.progressDialog?.dismiss()
                    LoggingContext.refreshUser()
                    EntryActivity.Launcher.start(fragment.requireContext())
                    fragment.parentFragmentManager.popBackStack()
                    fragment.requireActivity().finishAffinity()
                }

                is DataState.Loading -> {
                    // A new dialog is built on each Loading value. Non-cancelable so the user
                    // cannot close it while logout is pending; a bare ProgressBar is its only
                    // content.
                    fragment.progressDialog = AlertDialog.Builder(fragment.requireActivity()).apply {
                        setCancelable(false)
                        setView(ProgressBar(fragment.requireActivity()))
                    }.create()
                    fragment.progressDialog?.apply {
                        // The window may be null before show, hence the safe call; the background
                        // color comes from the settings_progress_background resource.
                        window?.setBackgroundDrawable(
                            ColorDrawable(
                                ColorUtils.getColor(
                                    fragment.requireContext(),
                                    R.color.settings_progress_background
                                )
                            )
                        )
                    }
                    fragment.progressDialog?.show()
                }
                else -> {}
            }
        }

    }

    // Rebinds the imprint button whenever a new imprint URL is emitted.
    private class ImprintUrlCollector(private val fragment: SettingFragment) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // Each emission replaces the previous listener, so only the latest URL is used; a null
            // value is handed to LinkClickListener unchanged.
            fragment.binding?.imprintButton?.setOnClickListener(LinkClickListener(value, fragment))
        }
    }

}

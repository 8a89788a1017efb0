/*
 * Lets the user pick a device, either by typing into an autocomplete field filled with products or
 * by scanning a QR code, and then lists that device's documents to open or download.
 * onActivityCreated wires the view listeners and the list adapter, then subscribes to four streams
 * of the shared DocumentationViewModel. Every lookup goes through that view model, and its results
 * come back through those observers. A scanned code goes from onActivityResult to onQRCode and
 * returns on qrObservable. On success it is fed into onProduct, the same entry point the dropdown
 * uses. Loading state from both the product and the document streams toggles a single LoadingView
 * dialog.
 */
package de.telnevio.installer.features.service.document.view

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.extension.onRightDrawableClicked
import de.telnevio.installer.base.presentation.view.ui.LoadingView
import de.telnevio.installer.features.plant_registration.register_new_plant.view.InformationBottomSheetDialog
import de.telnevio.installer.features.qrcode_scanner.uimodel.QrEntityModel
import de.telnevio.installer.features.qrcode_scanner.view.QRCodeScannerActivity
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel
import de.telnevio.sdk.entity.Product

import kotlinx.android.synthetic.main.fragment_search.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment to search documents by device and download them.
 */
class SearchFragment : Fragment() {

    /**
     * The two request codes separate the storage permission prompt (1) from the QR scanner result
     * (2).
     */
    companion object {
        const val WRITE_PERMISSIONS_REQUEST_CODE = 1
        const val NEW_DEVICE_QR_REQUEST_CODE = 2

        fun newInstance() = SearchFragment()
    }

    //region Members

    private val viewModel: DocumentationViewModel by sharedViewModel()
    /**
     * A single LoadingView instance is reused: switchLoadingVisibility shows and dismisses it on
     * every loading change.
     */
    private val loadingView = LoadingView()
    private val documentAdapter = DocumentAdapter()
    /**
     * Lazy because getString needs an attached context. It is built on the first failed QR lookup,
     * and the same dialog is reused for later failures.
     */
    private val errorDialog: InformationBottomSheetDialog by lazy {
        InformationBottomSheetDialog(
            state = InformationBottomSheetDialog.States.ERROR,
            title = getString(R.string.general_hint),
            customText = getString(R.string.documentation_no_documentation)
        )
    }

    //endregion

    //region Lifecycle management

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    /**
     * The listeners are set up here because the synthetic view references only resolve once
     * onCreateView has inflated the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tapping the right drawable of the device field opens the scanner, and its result arrives
        // in onActivityResult.
        edtDeviceName.onRightDrawableClicked {

            startActivityForResult(
                Intent(requireContext(), QRCodeScannerActivity::class.java),
                NEW_DEVICE_QR_REQUEST_CODE
            )
        }

        // Only Product items start a search; any other item type is ignored. The items come from
        // the ArrayAdapter set in observeProductsData.
        edtDeviceName.setOnItemClickListener { parent, _, position, _ ->

            val selected = parent?.adapter?.getItem(position)

            when (selected) {

                is Product -> {

                    viewModel.onProduct(selected.productId, selected.name)
                }
            }
        }

        // A URL ending in ".pdf" opens in DocumentFragment, which replaces layoutRoot and goes on
        // the back stack so Back returns to these results. Any other URL goes to an ACTION_VIEW
        // intent. The check is case-sensitive, so "manual.PDF" takes the external viewer path.
        documentAdapter.itemClickListener = { document, _ ->

            if (document.url.endsWith(".pdf")) {

                parentFragmentManager.beginTransaction()
                    .replace(R.id.layoutRoot, DocumentFragment.newInstance(document.url))
                    .addToBackStack(null)
                    .commit()
            } else {

                val intent = Intent(Intent.ACTION_VIEW).apply {

                    data = Uri.parse(document.url)
                }

                startActivity(intent)
            }
        }

        // A tap without write permission only triggers the permission request. onDocumentDownload
        // is called only for a tap made while the permission is already granted.
        documentAdapter.downloadButtonListener = { document, _ ->

            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_PERMISSIONS_REQUEST_CODE
                )
            } else {

                // Permission has already been granted
                viewModel.onDocumentDownload(document)
            }
        }

        // Vertical list with dividers. The custom list_divider drawable is applied only if it
        // resolves; otherwise the decoration keeps its default divider.
        rclDocuments.layoutManager = LinearLayoutManager(requireContext())
        rclDocuments.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            ).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.let {

                    setDrawable(it)
                }
            })
        rclDocuments.adapter = documentAdapter

        // Every observer is bound to viewLifecycleOwner, so each subscription ends when the view
        // is destroyed.
        observeQrCodeForName()
        observeProductsData()
        observeDocuments()
        observeDownload()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {

            WRITE_PERMISSIONS_REQUEST_CODE -> {

                if (grantResults.isNotEmpty()) {
                }
            }
        }
    }

    //endregion

    //region Observer

    private fun observeProductsData() {

        // This observer and observeDocuments use viewLifecycleOwner, like the others, so they
        // stay tied to the view rather than the fragment instance.
        viewModel.productsObservable
            .observe(
                lifecycleOwner = viewLifecycleOwner,
                onSuccess = {

                    edtDeviceName.setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            R.layout.item_failure_diagnosis_autocompletion,
                            it
                        )
                    )
                },
                onLoading = { switchLoadingVisibility(isVisible = it) },
                onError = { Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show() },
                onServerNotReachable = { Toast.makeText(requireContext(), "Server down", Toast.LENGTH_SHORT).show() },
                onNoInternet = { Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show() }
            )
    }

    /**
     * An empty list hides the results header and the delimiter. It still replaces the adapter's
     * documents, so earlier results are cleared.
     */
    private fun observeDocuments() {

        viewModel.documentsObservable
            .observe(
                lifecycleOwner = viewLifecycleOwner,
                onSuccess = {

                    tvResults.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    viewDelimiter.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    documentAdapter.documents = it
                },
                onLoading = { switchLoadingVisibility(isVisible = it) },
                onError = { Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show() },
                onServerNotReachable = { Toast.makeText(requireContext(), "Server down", Toast.LENGTH_SHORT).show() },
                onNoInternet = { Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show() }
            )
    }

    /**
     * downloadObservable emits an adapter position, and only that row is rebound. For example,
     * emitting 3 redraws the fourth row, presumably to reflect its download state.
     */
    private fun observeDownload() {

        viewModel.downloadObservable
            .observe(
                viewLifecycleOwner,
                Observer {

                    documentAdapter.notifyItemChanged(it)
                }
            )
    }

    /**
     * Override [onActivityResult] needed to get a [QrEntityModel] returned from [QRCodeScannerActivity].
     *
     * @param requestCode [NEW_DEVICE_QR_REQUEST_CODE].
     * @param resultCode [RESULT_OK] or not.
     * @param data [Intent] to put custom data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The scanner result is read only when the result code is RESULT_OK, so a cancelled scan
        // leaves the current search untouched.
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {

            RESULT_OK -> {

                // The QrEntityModel is read under the key "qr_entity". Missing data or extras give
                // null, and that null is still passed to onQRCode.
                val qrCode = data
                    ?.extras
                    ?.getParcelable<QrEntityModel>("qr_entity")

                viewModel.onQRCode(qrCode = qrCode)
            }
        }
    }

    /**
     * Observes the QR code lookup result and either searches the found device's documents
     * or clears the results and shows an error dialog.
     */
    private fun observeQrCodeForName() {

        // Each emission is a triple: first is the success flag, and second and third are passed to
        // onProduct in its productId and name order.
        viewModel.qrObservable
            .observe(
                viewLifecycleOwner,
                Observer {

                    when (it.first) {

                        true -> {
                            // setText does not fire the dropdown's item click, so onProduct is
                            // called explicitly to start the document search.
                            edtDeviceName.setText(it.third)
                            viewModel.onProduct(it.second, it.third)
                        }

                        false -> {

                            // A failed lookup clears the list and hides the header the same way an
                            // empty result set does, before the error dialog appears.
                            tvResults.visibility = View.GONE
                            viewDelimiter.visibility = View.GONE

                            documentAdapter.documents = emptyList()

                            // Shown under the tag "errorDialog" on childFragmentManager, using the
                            // one lazily built instance.
                            errorDialog.show(childFragmentManager, "errorDialog")
                        }
                    }
                }
            )
    }

    //endregion

    private fun switchLoadingVisibility(isVisible: Boolean) {

        // true shows the dialog under the tag "Loading" and false dismisses it. Both the product
        // and document streams call this, so the last loading change from either one decides what
        // is shown.
        when {
            isVisible -> loadingView.show(childFragmentManager, "Loading")
            else -> loadingView.dismiss()
        }
    }
}

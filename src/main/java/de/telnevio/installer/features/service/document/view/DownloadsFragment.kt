/*
 * Lists offline documents from a view model shared with the host activity, opens a tapped document
 * in a PDF viewer, and deletes a document only when storage permission is held. onCreateView
 * inflates the layout, onActivityCreated wires the adapter callbacks and the RecyclerView, and
 * onResume subscribes to the downloads state before asking the view model to load. Only an
 * OfflineDocumentsReadyState updates the list; any other state leaves the shown documents as they
 * were.
 */
package de.telnevio.installer.features.service.document.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.telnevio.installer.R
import de.telnevio.installer.features.service.document.viewmodel.DocumentationViewModel

import androidx.core.os.bundleOf
import app.documentation.ui.OfflineDocumentsReadyState
import app.documentation.ui.PdfViewerFragment
import app.storage.permission.StoragePermissionChecker

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * [Fragment] showing the available offline documents
 */
class DownloadsFragment : Fragment() {
    /**
     * sharedViewModel scopes the instance to the activity, so other fragments of the same activity
     * see the same downloads state.
     */
    private val viewModel: DocumentationViewModel by sharedViewModel()

    private val offlineDocumentAdapter = OfflineDocumentAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_downloads, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Rows whose localPath is null ignore taps; otherwise the path is handed to the viewer
        // under the "doc_url" key.
        offlineDocumentAdapter.itemClickListener = { item, _ ->
            item.localPath?.let {
                // The document view replaces fragment_root and goes on the back stack, so Back
                // returns to this list.
                parentFragmentManager.beginTransaction()
                        .replace(R.id.fragment_root, PdfViewerFragment().apply { arguments = bundleOf("doc_url" to it) })
                        .addToBackStack(null)
                        .commit()
            }
        }
        // Without permission, this branch only requests WRITE_EXTERNAL_STORAGE with request code 1
        // and deletes nothing.
        offlineDocumentAdapter.deleteButtonListener = { item, _ ->
            if (!StoragePermissionChecker.hasStoragePermission(requireActivity())) {
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            } else {
                viewModel.onDownloadDelete(item)
            }
        }

        // view!! relies on onCreateView having returned a view, which always happens before
        // onActivityCreated.
        view!!.findViewById<RecyclerView>(R.id.rclOfflineDocuments).layoutManager = LinearLayoutManager(requireContext())
        // The custom divider drawable is applied only if it resolves; otherwise
        // DividerItemDecoration keeps its default divider.
        view!!.findViewById<RecyclerView>(R.id.rclOfflineDocuments).addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).also { itemDecoration ->
            ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.rclOfflineDocuments).adapter = offlineDocumentAdapter
    }

    override fun onResume() {
        super.onResume()

        // Registering before onGetDownloads means the state that call produces reaches this
        // observer.
        viewModel.downloadsState.observe(this, Observer {
            if (it is OfflineDocumentsReadyState) offlineDocumentAdapter.documents = it.offlineDocuments
        })
        viewModel.onGetDownloads()
    }

    override fun onPause() {
        super.onPause()

        // Observers added in onResume are removed here so that each resume has exactly one.
        viewModel.downloadsState.removeObservers(this)
    }

    companion object {
        fun newInstance() = DownloadsFragment()
    }
}

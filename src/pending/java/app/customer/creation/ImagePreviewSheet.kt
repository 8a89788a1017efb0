package app.customer.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.view.binding.ImagePreviewBinding
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.telnevio.installer.R
import java.io.File

/**
 * Bottom sheet showing the image file at imagePath, with two retry buttons that are wired on view
 * creation. The path and the listener are not saved, so a sheet the system recreates (rotation,
 * process restore) closes itself.
 */
class ImagePreviewSheet(
    val imagePath: String,
    val listener: RoofItemClickListener?
) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a null
     * check.
     */
    var binding: ImagePreviewBinding? = null

    // For the system's recreation of the fragment.
    constructor() : this("", null)

    override fun onCreateView(i: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val view = i.inflate(R.layout.image_preview, viewGroup, false)
        binding = ImagePreviewBinding.bind(view)
        return view
    }

    /**
     * Drops the binding before the view is torn down so the sheet does not hold destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Work is skipped entirely if the binding is null, for example after the view was
        // destroyed.
        binding?.apply {
            imageView.apply {
                // Load the image file with Coil.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context).data(File(imagePath)).target(this).build()
                )
            }

            // Bind to button clicks.
            retryButton.setOnClickListener(RetryClickListener(this@ImagePreviewSheet))
            // Each button gets its own listener holding this sheet, so a click can reach imagePath
            // and listener.
            chainedRetryButton.setOnClickListener(ChainedRetryClickListener(this@ImagePreviewSheet))
        }
    }
}

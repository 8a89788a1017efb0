/*
 * A bottom sheet that shows one image file with close and delete buttons. The image path and the
 * delete callback come only from the constructor. On first creation the dialog loads the file into
 * its image view through Coil. After recreation by the system, savedInstanceState is set and the
 * dialog dismisses itself before loading anything.
 */
package de.telnevio.installer.features.customer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import coil.imageLoader
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.telnevio.installer.R

import kotlinx.android.synthetic.main.fragment_image_detail.view.btnClose
import kotlinx.android.synthetic.main.fragment_image_detail.view.btnDelete

import java.io.File

/**
 * Constructor arguments are not stored in arguments, so a dialog the system recreates (rotation,
 * process restore) closes itself.
 */
class ImageDetailDialog(
    private val imagePath: String,
    private val onDeleteClickListener: View.OnClickListener? = null
) : BottomSheetDialogFragment() {

    // For the system's recreation of the fragment.
    constructor() : this("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_detail, container, false)

    /**
     * Runs after onCreateView, so requireView already returns the inflated layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        val imageView = requireView().findViewById<ImageView>(R.id.imgThumbnail)
        val file = File(imagePath)
        imageView.context.imageLoader.enqueue(
            ImageRequest.Builder(imageView.context)
                .data(file)
                .target(imageView)
                .build()
        )

        requireView().btnClose.setOnClickListener { dismiss() }
        requireView().btnDelete.setOnClickListener {
            // Dismissed before the callback runs, and the callback receives the delete button as
            // its view.
            dismiss()
            onDeleteClickListener?.onClick(it)
        }
    }
}

/*
 * Shows customer images as rounded thumbnails and reports which one is tapped. The base adapter
 * supplies the items list and calls back here for each row's layout, view holder and binding.
 * Binding loads the image file named by the item into the thumbnail through Coil's shared image
 * loader and sets a click listener. A tap writes the tapped item into onImageClickEvent, which
 * callers observe.
 */
package de.telnevio.installer.features.customer.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import customer.data.CustomerImage
import de.telnevio.installer.R
import de.telnevio.installer.base.presentation.view.adapter.BaseRecyclerAdapter
import de.telnevio.installer.base.presentation.view.extension.inflate
import de.telnevio.installer.base.presentation.view.model.SingleLiveEvent

import java.io.File

class CustomerImageGalleryAdapter : BaseRecyclerAdapter<CustomerImage>() {

    /**
     * Shared by every view holder; each tap sets its value to the tapped item.
     */
    internal val onImageClickEvent: SingleLiveEvent<CustomerImage> = SingleLiveEvent()

    override fun mainItemViewHolder(view: View): RecyclerView.ViewHolder = ImageViewHolder(view)

    override fun mainItemView(parent: ViewGroup): View = parent.inflate(R.layout.item_image_gallery)

    override fun onBindMainViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // Only ImageViewHolder rows are bound; any other holder type the base adapter creates
            // is left as it is.
            holder.bind(items[position], onImageClickEvent)
        }
    }

    override fun getAdapterPageSize(): Int = 10

    private class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CustomerImage, clickEvent: SingleLiveEvent<CustomerImage>) {
            val imageView = itemView.findViewById<ImageView>(R.id.imgThumbnail)
            // The item's uri is read as a plain file path, not as a content URI.
            val file = File(item.uri)
            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(file)
                    .target(imageView)
                    .apply {
                        // The radius works out to 150 / 6 = 25 pixels.
                        transformations(RoundedCornersTransformation(150f / 6))
                    }
                    .build()
            )
            // Replaced on every bind, so a recycled view reports the item it now shows rather than
            // the one it showed before.
            imageView.setOnClickListener {
                clickEvent.value = item
            }
        }
    }
}

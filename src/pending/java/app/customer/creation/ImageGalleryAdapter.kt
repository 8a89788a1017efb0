/*
 * Recycler adapter that shows each CustomerImage as a thumbnail loaded with Coil from a local file
 * path and drawn with rounded corners, and reports taps through a single live event that the
 * hosting screen observes.
 */
package app.customer.creation

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.livedata.SingleLiveEvent
import app.ui.inflate
import app.ui.recycler.BaseListAdapter
import app.view.binding.IconItemBinding
import coil.imageLoader
import coil.request.ImageRequest
import app.coil.transform.RoundedCornersTransformation
import customer.data.CustomerImage
import java.io.File

class ImageGalleryAdapter : BaseListAdapter<CustomerImage>() {

    /**
     * Carries the tapped image to an observer.
     */
    val clickEvent = SingleLiveEvent<CustomerImage>()

    override fun createView(parent: ViewGroup): View =
        parent.inflate(R.layout.icon_item)

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        ImageViewHolder(IconItemBinding.bind(view))

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ImageViewHolder) {
            val data = items[position]
            val imageView = holder.binding.icon

            // The imageUri string is read as a file path, so a content URI string would not name
            // an existing file here.
            val imageUri = File(data.imageUri)
            val imageLoader = imageView.context.imageLoader
            val request = ImageRequest.Builder(imageView.context)
                .target(imageView)
                .data(imageUri)
                .transformations(RoundedCornersTransformation(25f))
                .build()

            imageLoader.enqueue(request)

            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows.
            imageView.setOnClickListener {
                clickEvent.event(data)
            }
        }
    }

    class ImageViewHolder(val binding: IconItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

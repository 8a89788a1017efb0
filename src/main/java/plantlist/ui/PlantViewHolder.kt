/*
 * Holds a row's binding and image loader, plus two spans built once per holder and reused on every
 * bind: 70% relative size and the bold font.
 */
package plantlist.ui

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import app.view.binding.PlantStatusBinding
import de.telnevio.installer.R
import androidx.core.content.res.ResourcesCompat
import app.typeface.TypefaceSpan

class PlantViewHolder(
    val binding: PlantStatusBinding,
    val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(binding.root) {

    val sizeSpan = RelativeSizeSpan(0.7f)
    val typefaceSpan = TypefaceSpan(Typeface.create(ResourcesCompat.getFont(
        itemView.context, R.font.still_simplicity_bold
    ), 0))
}

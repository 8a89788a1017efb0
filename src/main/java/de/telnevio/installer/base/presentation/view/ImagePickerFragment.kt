package de.telnevio.installer.base.presentation.view

import android.content.Intent
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image

/**
 * A fragment that lets the user pick images (the roof photos of the customer creation):
 * [requestImagePick] opens the image picker, the picked images arrive in [onImagesPicked].
 */
abstract class ImagePickerFragment : Fragment() {

    fun requestImagePick() {
        ImagePicker.create(this).multi().start()
    }

    abstract fun onImagesPicked(images: List<Image>?)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            onImagesPicked(ImagePicker.getImages(requireContext(), data))
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

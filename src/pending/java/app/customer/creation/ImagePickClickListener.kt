/*
 * On click, launches the fragment's image picker launcher with a request limited to images, so the
 * picker offers no videos.
 */
package app.customer.creation

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class ImagePickClickListener(val fragment: RoofDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        val launcher = fragment.imagePickerLauncher
        launcher.launch(request)
    }
}

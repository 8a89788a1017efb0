package filepicker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** The result of the document picker ([OpenDocumentContract]): the picked document, or null. */
interface ClickListener : ActivityResultCallback<Uri?> {
    fun onUriSelected(uri: Any?)

    override fun onActivityResult(result: Uri?) = onUriSelected(result)
}

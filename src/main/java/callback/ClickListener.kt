package callback

import androidx.activity.result.ActivityResultCallback

/** The result of a permission request (the granted flag per permission), handed on as [onResult]. */
interface ClickListener : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    fun onResult(result: Any?)

    override fun onActivityResult(result: Map<String, @JvmSuppressWildcards Boolean>) = onResult(result)
}

package contract

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * An ActivityResultContract whose subclasses read the result as (intent, resultCode).
 */
abstract class ResultContract<I, O> : ActivityResultContract<I, O>() {

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    final override fun parseResult(resultCode: Int, intent: Intent?): O = parseResult(intent, resultCode)
}

/*
 * Opens the detailed error screen for a chosen error. It splits the incoming pair into product id
 * (first) and error id (second) and sends both as intent extras under fixed keys.
 */
package app.failure.view

import android.content.Intent
import de.telnevio.installer.features.service.failure.view.DetailedErrorActivity
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

class OpenErrorDetailsAction(
    val activity: FailureDiagnosisActivity
) : (kotlin.Pair<Int, Int>) -> Unit {

    override fun invoke(payload: kotlin.Pair<Int, Int>) {

        val (productId, errorId) = payload

        val intent =
            Intent(activity, DetailedErrorActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("error_id", errorId)
            }

        activity.startActivity(intent)
    }
}

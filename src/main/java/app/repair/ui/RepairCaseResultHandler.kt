package app.repair.ui

import android.content.Intent
import de.telnevio.installer.features.service.repair.view.DetailedRepairActivity
import de.telnevio.installer.features.service.repair.view.RepairActivity

/** A repair case chosen from the list: opens it (DetailedRepairActivity with the product's and the case's id). */
internal class RepairCaseResultHandler(private val context: RepairActivity) : (Pair<*, *>) -> Unit {

    override fun invoke(ids: Pair<*, *>) {
        val (productId, caseId) = ids
        val intent = Intent(context, DetailedRepairActivity::class.java)
        // Both ids must be Numbers; they are narrowed to Int for the extras.
        intent.putExtra("product_id", (productId as Number).toInt())
        intent.putExtra("case_id", (caseId as Number).toInt())
        context.startActivity(intent)
    }
}

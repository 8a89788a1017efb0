/*
 * Adapter for the product error list that keeps the full list of errors and a filtered list
 * derived from it. filterErrors rebuilds the visible list from allErrors by matching the query
 * against each error id's decimal text, then refreshes the whole RecyclerView. Item counting,
 * binding and the view holders' click lookups all read visibleErrors. Rows are inflated from
 * item_error_code_row and bound by hand into an ErrorCodeRowBinding.
 */
package app.failure.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.ViewFinder
import app.view.binding.ErrorCodeRowBinding
import de.telnevio.apps.android.core.entity.ProductError
import de.telnevio.installer.R
import de.telnevio.installer.features.service.failure.view.FailureDiagnosisActivity

class ProductErrorListAdapter :
    RecyclerView.Adapter<ProductErrorViewHolder>() {

    var clickListener: FailureDiagnosisActivity.ErrorClickHandler? = null
    lateinit var allErrors: List<ProductError>
    /**
     * Both lists are lateinit: allErrors must be set and filterErrors called before layout, or
     * getItemCount throws.
     */
    lateinit var visibleErrors: List<ProductError>

    fun filterErrors(query: String) {
        visibleErrors = if (query.isEmpty()) {
            allErrors
        } else {
            // This is a case-sensitive substring match on the number's text, so the query "12"
            // keeps ids 12, 120 and 312.
            allErrors.filter { it.errorId.toString().contains(query, false) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = visibleErrors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductErrorViewHolder {
        val inf = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_error_code_row, parent, false)
        // Each lookup sets missingId first, so the exception names the first absent view in the
        // order code, status, title.
        var missingId = R.id.error_code_text
        val errorCodeText = ViewFinder.findChildViewById(inf, R.id.error_code_text) as TextView?
        if (errorCodeText != null) {
            missingId = R.id.error_status_text
            val errorStatusText = ViewFinder.findChildViewById(inf, R.id.error_status_text) as TextView?
            if (errorStatusText != null) {
                missingId = R.id.error_title_text
                val errorTitleText = ViewFinder.findChildViewById(inf, R.id.error_title_text) as TextView?
                if (errorTitleText != null) {
                    val binding = ErrorCodeRowBinding(inf as ConstraintLayout, errorCodeText, errorStatusText, errorTitleText)
                    return ProductErrorViewHolder(binding, this)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inf.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ProductErrorViewHolder, position: Int) {
        val pe = visibleErrors[position]
        with(holder.binding) {
            errorCodeText.text   = pe.errorId.toString()
            errorTitleText.text  = pe.name
            // The status view shows the error's description.
            errorStatusText.text = pe.description
        }
    }
}

/*
 * Shows log items in a list by inflating each row from the failure report layout and binding it
 * through a view holder that wraps the generated binding. Each row gets an error or warning icon
 * from its level, the code, the plant name and a date label. Tapping a row posts its item to
 * onItemClick.
 */
package app.installer.failurereport

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.LogItemUiEntity
import app.livedata.SingleLiveEvent
import app.ui.list.BaseListAdapter
import de.telnevio.installer.R
import app.ui.ViewInflater
import app.ui.labelFor
import app.view.binding.FailureReportItemBinding

class FailureReportAdapter : BaseListAdapter<LogItemUiEntity>() {

    /**
     * Receives the tapped row's item; the adapter only writes to it, so observers of this event
     * handle the actual tap.
     */
    val onItemClick = SingleLiveEvent<LogItemUiEntity>()

    override fun createItemView(parent: ViewGroup): View {
        return ViewInflater.inflate(parent, R.layout.item_failure_report)
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return ViewHolder(
            FailureReportItemBinding.bind(view)
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ViewHolder) {
            val item = items[viewHolder.bindingAdapterPosition]
            val onItemClickEvent = onItemClick
            // The match ignores case, so "ERROR" or "error" gets the failure icon. Any other
            // level, including an empty one, gets the warning icon.
            val deviceImageResource = if (item.level.lowercase() == "Error".lowercase()) {
                R.drawable.ic_status_failure_24
            } else {
                R.drawable.ic_status_warning_24
            }

            with(viewHolder.binding) {
                title.setCompoundDrawablesWithIntrinsicBounds(
                    title.context.getDrawable(deviceImageResource), null, null, null
                )
                title.text = item.code
                subtitle.text = item.plantName
                details.text = item.date.labelFor()
            }

            viewHolder.itemView.setOnClickListener {
                onItemClickEvent.setValue(item)
            }
        }
    }

    inner class ViewHolder(val binding: FailureReportItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}

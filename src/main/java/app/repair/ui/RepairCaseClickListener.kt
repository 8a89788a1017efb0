/*
 * Handles a tap on a repair-case row by reading the holder's current adapter position, finding
 * that RepairCase and passing its id to the view model's selectRepairCase.
 */
package app.repair.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RepairCaseClickListener(private val holder: ProductViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        val listView = holder.listener
        // A holder being removed or not yet laid out reports NO_POSITION (-1), so the tap is
        // dropped instead of indexing -1.
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val listener = listView.clickListener ?: return

        val item = listView.repairCases[position]
        listener.activity.viewModel.selectRepairCase(item.id)
    }
}

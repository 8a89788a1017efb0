/*
 * Lists repair steps, each with its message text and an image loaded through Coil, followed by one
 * extra row that holds an action button. getItemViewType picks the row kind from the position, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then fills step rows or wires
 * the button. The image loader comes from Koin injection.
 */
package app.repair.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.ActionCardBinding
import app.view.binding.RepairStepItemBinding
import coil.ImageLoader
import coil.request.ImageRequest
import de.telnevio.apps.android.core.entity.RepairStep
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RepairStepAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Assigning a new list does not notify RecyclerView by itself; the caller must trigger a
     * refresh.
     */
    var steps: List<RepairStep> = emptyList()

    var callback: BackPressCallback? = null

    /**
     * Resolved from Koin on first access, so a Koin module must provide an ImageLoader before the
     * first step is bound.
     */
    private val imageLoader: ImageLoader by inject()

    // The position after the last step holds the action button.
    override fun getItemViewType(position: Int): Int {
        return if (position < steps.size) {
            ITEM_TYPE
        } else {
            BUTTON_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE) {
            val binding = RepairStepItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            StepViewHolder(binding)
        } else {
            val binding = ActionCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ButtonViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // One more than the number of steps for the trailing button row; an empty list still shows
        // the button (count 1).
        return steps.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StepViewHolder) {
            // Safe to index because StepViewHolder is only created for positions below steps.size.
            val step = steps[position]
            holder.binding.apply {
                message.text = step.message
                // The request is queued asynchronously and draws into the image view when it
                // finishes.
                imageLoader.enqueue(
                    ImageRequest.Builder(image.context)
                        .data(step.image)
                        .target(image)
                        .build()
                )
            }
        } else if (holder is ButtonViewHolder) {
            // A fresh listener carrying this adapter is attached on every bind of the button row.
            holder.binding.actionButton.setOnClickListener(ClickListener(this))
        }
    }

    private class ButtonViewHolder(
        val binding: ActionCardBinding
    ): RecyclerView.ViewHolder(binding.root)

    private class StepViewHolder(
        val binding: RepairStepItemBinding
    ): RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The two values only need to differ so getItemViewType and onCreateViewHolder agree on
         * the row kind.
         */
        private const val ITEM_TYPE = 1
        private const val BUTTON_TYPE = 2
    }
}

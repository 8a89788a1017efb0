package de.telnevio.installer.features.setting.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import de.telnevio.installer.R

class UsedLibsAdapter(
    private val dataList: List<UsedLibsItem>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    /**
     * View type codes returned by getItemViewType and compared in both create and bind; any value
     * other than LICENCE_TYPE is treated as a library row.
     */
    private val LICENCE_TYPE = 1
    private val LIBRARY_TYPE = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if(viewType == LICENCE_TYPE){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_settings_license, parent, false)
            viewHolder = LicenceViewHolder(itemView)
        }else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_settings_lib, parent, false)
            itemView.tag = R.layout.item_settings_lib
            viewHolder = LibraryViewHolder(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = dataList[position]

        if(holder.itemViewType == LICENCE_TYPE) {
            holder.itemView.apply {
                val holder = holder as LicenceViewHolder
                holder.licenceName.text = item.text
            }
        } else {
            holder.itemView.apply {
                val holder = holder as LibraryViewHolder

                holder.libName.text = item.text
                holder.copyright.text = item.copyright
                // Visibility and arrow angle are reset from isExpanded on every bind, because a
                // recycled row may still show another item's state.
                holder.copyright.visibility = if(item.isExpanded) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.itemArrowImageView).rotation = if(item.isExpanded) 180f else 0f

                // Toggles the copyright text and flips the arrow
                setOnClickListener {

                    // The flag is stored in the shared list item, so it persists when the row
                    // scrolls away and is bound again.
                    item.apply { isExpanded = !isExpanded }
                    val imageView = findViewById<ImageView>(R.id.itemArrowImageView)
                    // Adding 180 turns 0 into 180 and 180 into 360, which looks the same as
                    // unrotated.
                    imageView.rotation += 180
                    val textView = findViewById<TextView>(R.id.textCopyright)
                    textView.visibility = if(item.isExpanded) View.VISIBLE else View.GONE

                }

            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].isLicense) LICENCE_TYPE else LIBRARY_TYPE
    }

    class LibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val libName: TextView = itemView.findViewById(R.id.textLib)
        val copyright: TextView = itemView.findViewById(R.id.textCopyright)
    }

    class LicenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val licenceName: TextView = itemView.findViewById(R.id.textLicense)
    }
}

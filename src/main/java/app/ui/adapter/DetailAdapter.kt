/*
 * Shows tiles in a RecyclerView, binding each tile's name and formatted value into an inflated
 * status row, with ListAdapter diffing successive lists.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusItemBinding
import app.tile.Tile

class DetailAdapter : ListAdapter<Tile, DetailAdapter.DetailViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding = StatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            name.text = item.name
            value.text = item.formattedValue
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Tile>() {
        /**
         * Name is not compared here because areItemsTheSame has already paired the tiles by name;
         * a row rebinds only when value or formattedValue differs.
         */
        override fun areContentsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            return oldItem.formattedValue == newItem.formattedValue &&
                    oldItem.value == newItem.value
        }
        /**
         * Tiles are paired by name alone, so two tiles with the same name count as the same row
         * and DiffUtil treats a value update as a change, not a remove plus insert.
         */
        override fun areItemsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            return oldItem.name == newItem.name
        }
    }

    inner class DetailViewHolder(val binding: StatusItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}

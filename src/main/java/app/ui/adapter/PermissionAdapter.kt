/*
 * Lists the Permission entries that currently need user attention, each as a card whose tap runs
 * that permission's intent. The list is built once at construction by filtering all enum values
 * through isRelevant. Calling loadPermissions again re-runs the checks against the current system
 * state and resubmits the filtered list.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoItemBinding
import com.mk.aquafy.utilities.Permission
import app.autostart.PermissionChecker

class PermissionAdapter(private val context: Context) : ListAdapter<Permission, PermissionAdapter.PermissionViewHolder>(DiffCallback()) {

    init {
        loadPermissions()
    }

    fun loadPermissions() {
        // The enum values are copied into a mutable list so irrelevant entries can be removed in
        // place before submission.
        submitList(with(Permission.values().toMutableList()) {
            removeIf { permission -> !isRelevant(permission) }
            this
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val binding = InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PermissionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val permission = getItem(position)
        holder.binding.apply {
            title.text = context.getString(permission.title)
            description.text = context.getString(permission.descRes)
            card.setOnClickListener {
                permission.executeIntent(context)
            }
        }
    }

    /**
     * The when has no else, so it must cover every Permission constant and a new constant forces a
     * branch here. Battery optimization shows while it is enabled, auto-start while it is
     * supported, and do-not-disturb while notification policy access is not granted.
     */
    private fun isRelevant(permission: Permission) : Boolean {
        return when(permission) {
            Permission.BATTERY_OPTIMIZATION -> PermissionChecker.isBatteryOptimizationEnabled(context)
            Permission.AUTO_START -> PermissionChecker.isAutoStartSupported(context)
            Permission.DO_NOT_DISTURB -> !PermissionChecker.isNotificationPolicyGranted(context)
        }
    }

    /**
     * Enum constants are singletons, so identity and contents coincide and both checks use plain
     * equality.
     */
    class DiffCallback : DiffUtil.ItemCallback<Permission>() {
        override fun areContentsTheSame(oldItem: Permission, newItem: Permission): Boolean {
            return oldItem == newItem
        }
        override fun areItemsTheSame(oldItem: Permission, newItem: Permission): Boolean {
            return oldItem == newItem
        }
    }

    inner class PermissionViewHolder(val binding: InfoItemBinding) : RecyclerView.ViewHolder(binding.card)
}

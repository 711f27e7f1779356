/*
 * Filters the Theme enum once and shows each match as a header row, with its title from the
 * theme's text and its icon tinted with that theme's primary colour.
 */
package themes

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SettingsThemeHeaderBinding
import app.ui.ContextUtils
import com.mk.aquafy.R
import com.mk.base.utils.theme.Theme
import com.mk.base.utils.theme.ThemeMode

/** Lists the themes of one mode; a tap hands the theme to [onThemeClick]. */
class ThemeAdapter(
    private val ctx: Context,
    mode: ThemeMode,
    private val onThemeClick: (Theme) -> Unit
) : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    /**
     * Filtered once, in declaration order; showing a different mode needs a new adapter.
     */
    private val themes = Theme.values().filter { it.mode == mode }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(SettingsThemeHeaderBinding.inflate(LayoutInflater.from(ctx), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = themes[position]
        holder.binding.headerTitle.setText(theme.textRes)
        // Wrapping ctx in the theme's style makes colorPrimary resolve for that theme, not for the
        // current one.
        holder.binding.headerIcon.setColorFilter(
            ContextUtils.getThemeColor(ContextThemeWrapper(ctx, theme.stylesResId), R.attr.colorPrimary))
        // Set on every bind, so a recycled row reports the theme it now shows.
        holder.binding.root.setOnClickListener { onThemeClick(theme) }
    }

    override fun getItemCount(): Int = themes.size

    class ThemeViewHolder(val binding: SettingsThemeHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows the history as a list of cards fed from two activity-scoped view models and handles the
 * cards' callbacks: opening a drink list, sharing a card image and showing an upgrade sheet. Days
 * from the main view model are passed to the history view model, and the history it produces is
 * submitted to the adapter. Sharing hides a card's controls, captures the card as a bitmap,
 * restores the controls, saves the image and opens a share chooser.
 */
package com.mk.aquafy.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.history.models.History
import com.mk.aquafy.main.MainViewModel
import com.mk.aquafy.main.NavDirectionsFactory
import com.mk.aquafy.utilities.Benefit
import com.mk.aquafy.utilities.captureView
import com.mk.aquafy.utilities.saveImage
import com.mk.base.layoutmanagers.CustomLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentHistoryBinding
import app.binding.HistoryTypeItemBinding
import app.ui.dpToPx
import history.adapter.HistoryAdapter
import historycallbacks.HistoryCallbacks
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment(), HistoryCallbacks {
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val historyViewModel by activityViewModels<HistoryViewModel>()
    /**
     * Lazy because requireContext needs the fragment to be attached; the fragment itself receives
     * the adapter's callbacks.
     */
    private val adapter by lazy { HistoryAdapter(requireContext(), this) }
    private lateinit var binding: FragmentHistoryBinding

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext(), true)
        // These observers use the view lifecycle owner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        mainViewModel.observeDays(viewLifecycleOwner)
        mainViewModel.days.observe(viewLifecycleOwner) { days -> historyViewModel.setDays(days) }
        historyViewModel.getHistory().observe(viewLifecycleOwner) { history ->
            adapter.submitList(history)
        }
        // Caches one view per History value plus two spare, so cards are kept rather than rebound
        // while scrolling.
        binding.recyclerView.setItemViewCacheSize(History.values().size + 2)
    }

    override fun openTopDrinks(drinks: List<Drink>) {
        // The list is converted to an array to build the navigation direction.
        val direction = NavDirectionsFactory.drinksDirection(drinks.toTypedArray())
        findNavController().navigate(direction)
    }

    override fun onShare(binding: HistoryTypeItemBinding) {
        // Controls are hidden while the card is captured, then shown again
        val chartGroupVisibility = binding.chartGroup.visibility
        binding.chartGroup.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.buttonShare.visibility = View.GONE
        binding.buttonFavoriteDrinks.visibility = View.GONE
        lifecycleScope.launch(mainDispatcher) {
            // The pause gives the hidden views time to be laid out before the container is drawn
            // into the bitmap.
            delay(200)
            // The capture reaches the container's bottom edge plus 16 dp of margin.
            val bitmapHeight = binding.container.bottom + dpToPx(16)
            val bitmap = binding.container.captureView(bitmapHeight)
            withContext(mainDispatcher) {
                binding.chartGroup.visibility = chartGroupVisibility
                binding.divider.visibility = View.VISIBLE
                binding.buttonShare.visibility = View.VISIBLE
                binding.buttonFavoriteDrinks.visibility = View.VISIBLE
            }
            val bitmapUri =
                saveImage(requireContext(), bitmap, System.currentTimeMillis().toString())
            val shareText = "${getString(R.string.share_history_title)}\n\n${getString(R.string.share_download_app)}"
            withContext(mainDispatcher) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareText)
                    putExtra(Intent.EXTRA_STREAM, bitmapUri)
                    // Marks the attached stream as a PNG image for the apps offered in the
                    // chooser.
                    type = "image/png"
                }
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)))
            }
        }
    }

    override fun showBenefitSheet() {
        val benefit = Benefit.DETAILED_INSIGHTS ?: return
        // The sheet takes 80% of the screen width; for example, a 1080-pixel-wide screen gives 864
        // pixels.
        val contentWidth = resources.displayMetrics.widthPixels * 0.8
        InfoSheet().show(requireActivity(), contentWidth.toInt()) {
            style(SheetStyle.DIALOG)
            drawable(benefit.drawableRes)
            title(benefit.title)
            content(benefit.description)
            onNegative("")
            // The positive button starts the premium flow from the main view model.
            onPositive(R.string.premium) { mainViewModel.premiumLauncher().start() }
        }
    }
}

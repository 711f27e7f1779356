/*
 * Hosts the main screen, a ViewPager2 with one page per Functionality value, driven by the
 * activity-scoped MainViewModel. Page swipes reach the view model through selectFunctionality,
 * while its selectPageEvent comes back through onTabSelected, which either moves the pager or
 * fires the profile or premium event. Because the view model comes from activityViewModels, its
 * state is shared with the host activity and with other fragments of that activity using the same
 * call.
 */
package com.mk.aquafy.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.mk.aquafy.R
import com.mk.aquafy.utilities.Functionality
import app.ui.ContextUtils.tintMenuIcons
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentMainBinding

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var binding: FragmentMainBinding

    // Ids beyond the page count are menu item ids rather than page indices
    private fun onTabSelected(id: Int) {
        if (id > Functionality.values().count()) {
            when (id) {
                // Any other id above the count matches neither branch and is ignored.
                R.id.profile -> viewModel.profileEvent.call()
                R.id.premium -> viewModel.payEvent.call()
            }
        } else {
            binding.viewPager.currentItem = id
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
        menu.tintMenuIcons(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        // Without this, onCreateOptionsMenu is not called for this fragment and the menu is never
        // inflated.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // onTabSelected never touches a stale binding.
        viewModel.selectPageEvent.observe(viewLifecycleOwner, ::onTabSelected)

        binding.viewPager.apply {
            // A limit equal to the page count keeps every page alive off-screen, so switching
            // pages does not recreate them.
            offscreenPageLimit = Functionality.values().count()
            adapter = FunctionalityPagerAdapter(requireActivity())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.selectFunctionality(position)
                }
            })
        }
    }
}

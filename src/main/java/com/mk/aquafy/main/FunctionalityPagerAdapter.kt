/*
 * Supplies a ViewPager2 with one page per Functionality constant, in declaration order.
 */
package com.mk.aquafy.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mk.aquafy.utilities.Functionality

class FunctionalityPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private val functionalities: Array<Functionality> = Functionality.values()
    override fun getItemCount(): Int = functionalities.size

    /**
     * Position n shows the fragment held by the nth constant, so page order follows the enum's
     * order.
     */
    override fun createFragment(position: Int): Fragment =
        functionalities[position].instance
}

/*
 * Shows the drinks passed in through navigation arguments in a recycler view, grouped by title
 * with the largest group first. The adapter is built lazily on first use in onViewCreated, after
 * onCreateView has created the binding.
 */
package com.mk.aquafy.favorite_drinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mk.aquafy.data.models.Drink
import com.mk.base.layoutmanagers.CustomLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentFavoriteDrinksBinding
import drinkgroups.DrinkGroupAdapter
import java.util.Comparator

@AndroidEntryPoint
class FavoriteDrinksFragment: Hilt_FavoriteDrinksFragment() {
    private lateinit var binding: FragmentFavoriteDrinksBinding
    private val args by navArgs<FavoriteDrinksFragmentArgs>()
    private val drinks by lazy { args.drinks.toList() }
    private val adapter by lazy {
        // groupBy keeps titles in order of first appearance, and the sort is stable, so groups of
        // equal size stay in that order.
        val sortedDrinks = drinks.groupBy { it.title }.values.sortedWith(SizeComparator())
        DrinkGroupAdapter(requireContext(), sortedDrinks)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteDrinksBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireContext(), true)
        binding.recyclerView.adapter = adapter
    }

    private class SizeComparator : Comparator<List<Drink>> {
        /**
         * The operands are reversed to give descending order: sizes 1 and 3 compare as
         * 3.compareTo(1) = 1, so the larger group sorts first.
         */
        override fun compare(o1: List<Drink>, o2: List<Drink>): Int = o2.size.compareTo(o1.size)
    }
}

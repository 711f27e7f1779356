/*
 * Static shortcuts that turn a SettingsPage or a Drink array into typed navigation directions,
 * each delegating straight to the matching NavigationDirections factory method.
 */
package com.mk.aquafy.main;

import com.mk.aquafy.data.models.Drink;
import com.mk.aquafy.utilities.SettingsPage;

import navgraph.NavigationDirections;

public class NavDirectionsFactory {
    public static NavigationDirections.SettingsPageDirection settingsDirection(SettingsPage page) {
        return NavigationDirections.settingsPage(page);
    }
    public static NavigationDirections.DrinksDirection drinksDirection(Drink[] drinks) {
        return NavigationDirections.drinks(drinks);
    }
}

/*
 * Static factories wrap a SettingsPage or a Drink array in a NavDirections whose action id picks
 * the navigation action and whose getArguments builds a new Bundle holding that argument under a
 * fixed key.
 */
package navgraph;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mk.aquafy.R;
import com.mk.aquafy.data.models.Drink;
import com.mk.aquafy.utilities.SettingsPage;

public class NavigationDirections {
  private NavigationDirections() {
  }

  public static SettingsPageDirection settingsPage(SettingsPage page) {
    return new SettingsPageDirection(page);
  }

  public static DrinksDirection drinks(Drink[] drinks) {
    return new DrinksDirection(drinks);
  }

  public static class SettingsPageDirection implements NavDirections {
    private final SettingsPage page;

    private SettingsPageDirection(SettingsPage page) {
      this.page = page;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsPage;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored under "page"; the destination must read the same key as a Serializable.
      __result.putSerializable("page", page);
      return __result;
    }
  }

  public static class DrinksDirection implements NavDirections {
    private final Drink[] drinks;

    private DrinksDirection(Drink[] drinks) {
      this.drinks = drinks;
    }

    @Override
    public int getActionId() {
      return R.id.action_drinks;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The array is kept by reference, so changes made before navigation show up in this Bundle.
      __result.putParcelableArray("drinks", drinks);
      return __result;
    }
  }
}

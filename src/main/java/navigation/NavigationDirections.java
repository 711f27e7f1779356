/*
 * Gives the mainFragment action as an ActionOnlyNavDirections, which carries no arguments.
 */
package navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mk.aquafy.R;

public class NavigationDirections {
  private NavigationDirections() {
  }

  public static NavDirections actionMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment);
  }
}

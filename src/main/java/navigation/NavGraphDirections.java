/*
 * Builds the login action; its single Boolean argument comes from fromSettings and is written
 * under the guestLinking key.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mk.aquafy.R;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  public static ActionLoginFragment actionLoginFragment() {
    return new ActionLoginFragment();
  }

  public static class ActionLoginFragment implements NavDirections {
    /**
     * Without setFromSettings, the argument is false.
     */
    private boolean fromSettings = false;

    /** Read by LoginFragmentArgs as guestLinking. */
    public ActionLoginFragment setFromSettings(boolean fromSettings) {
      this.fromSettings = fromSettings;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so it reflects the latest setFromSettings value.
      Bundle __result = new Bundle();
      __result.putBoolean("guestLinking", fromSettings);
      return __result;
    }
  }
}

/*
 * Reads the login screen's navigation arguments from a Bundle into a map and exposes the single
 * guestLinking flag. fromBundle is the only way to create an instance, and equals, hashCode and
 * toString are all derived from that flag.
 */
package com.mk.aquafy.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {

  private final HashMap values = new HashMap();

  private LoginFragmentArgs() {}

  public static LoginFragmentArgs fromBundle(Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its values.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    boolean guestLinking;
    if (bundle.containsKey("guestLinking")) {
      guestLinking = bundle.getBoolean("guestLinking");
    } else {
      // A missing key falls back to false, so every instance holds a guestLinking entry.
      guestLinking = false;
    }
    __result.values.put("guestLinking", guestLinking);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getGuestLinking() {
    // Unboxing does not meet null here because fromBundle stores the key for every instance.
    return (boolean) values.get("guestLinking");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    if (values.containsKey("guestLinking") != that.values.containsKey("guestLinking")) {
      return false;
    }
    if (getGuestLinking() != that.getGuestLinking()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A 31-multiplier hash over one boolean: true gives 31 + 1 = 32, false gives 31.
    result = 31 * result + (getGuestLinking() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "guestLinking=" + getGuestLinking()
        + "}";
  }
}

/*
 * Reads the required "page" navigation argument from a Bundle into a map-backed value object and
 * exposes it with value-based equality. The private constructor leaves fromBundle as the only way
 * to build one, and it either stores a non-null page or throws.
 */
package com.mk.aquafy.settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.mk.aquafy.utilities.SettingsPage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // Lets the Bundle load SettingsPage with the app's class loader when it unmarshals the stored
    // value.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("page")) {
      SettingsPage page;
      // Enums implement Serializable, so an enum SettingsPage passes this check and the cast is
      // used.
      if (Parcelable.class.isAssignableFrom(SettingsPage.class) || Serializable.class.isAssignableFrom(SettingsPage.class)) {
        page = (SettingsPage) bundle.get("page");
      } else {
        throw new UnsupportedOperationException(SettingsPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value throws IllegalArgumentException rather than storing null.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      // A missing key throws as well, since the argument has no default.
      throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SettingsPage getPage() {
    return (SettingsPage) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Every instance from fromBundle holds the key, so this presence test only matters for
    // instances built some other way.
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a null page hashes to 31 and a page with hash h gives 31 + h.
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "page=" + getPage()
        + "}";
  }
}

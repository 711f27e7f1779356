/*
 * Reads the required drinks argument from a navigation bundle and holds it for
 * FavoriteDrinksFragment. fromBundle checks the argument, copies the array and stores it in the
 * arguments map, and the accessors and equality methods read it back from that map.
 */
package com.mk.aquafy.favorite_drinks;

import android.os.Bundle;
import android.os.Parcelable;

import com.mk.aquafy.data.models.Drink;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FavoriteDrinksFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only "drinks" is stored, holding a Drink array.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FavoriteDrinksFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static FavoriteDrinksFragmentArgs fromBundle(Bundle bundle) {

    FavoriteDrinksFragmentArgs __result = new FavoriteDrinksFragmentArgs();
    // Sets the class loader so the Drink parcelables in the bundle can be unmarshalled.
    bundle.setClassLoader(FavoriteDrinksFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("drinks")) {
      Drink[] drinks;
      Parcelable[] __array = bundle.getParcelableArray("drinks");
      if (__array != null) {
        drinks = new Drink[__array.length];
        // Copies into a Drink array because the bundle returns Parcelable[]; an element that is
        // not a Drink makes System.arraycopy throw ArrayStoreException.
        System.arraycopy(__array, 0, drinks, 0, __array.length);
      } else {
        drinks = null;
      }
      // A missing key and a null array both end in IllegalArgumentException, so any returned
      // instance holds a non-null drinks array.
      if (drinks == null) {
        throw new IllegalArgumentException("Argument \"drinks\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drinks", drinks);
    } else {
      throw new IllegalArgumentException("Required argument \"drinks\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public Drink[] getDrinks() {
    return (Drink[]) arguments.get("drinks");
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
    FavoriteDrinksFragmentArgs that = (FavoriteDrinksFragmentArgs) object;
    if (arguments.containsKey("drinks") != that.arguments.containsKey("drinks")) {
      return false;
    }
    // Arrays are compared by reference here, so two instances holding equal elements in different
    // arrays are not equal.
    if (getDrinks() != null ? !getDrinks().equals(that.getDrinks()) : that.getDrinks() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array contents; instances that are equal share one array and so share this hash.
    result = 31 * result + (Arrays.hashCode(getDrinks()));
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteDrinksFragmentArgs{"
        + "drinks=" + getDrinks()
        + "}";
  }
}

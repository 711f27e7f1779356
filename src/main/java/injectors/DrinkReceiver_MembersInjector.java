/*
 * Writes a DrinkProcessor directly into a DrinkReceiver's drinkProcessor field.
 */
package injectors;

import com.mk.aquafy.services.receivers.DrinkReceiver;

public final class DrinkReceiver_MembersInjector {
  public static void injectDrinkProcessor(DrinkReceiver instance, app.hydration.DrinkProcessor value) {
    instance.drinkProcessor = value;
  }
}

/*
 * DrinkReceiverBase and TimeReceiverBase cast the component to this to inject their receivers.
 */
package injectors;

import com.mk.aquafy.services.receivers.DrinkReceiver;
import com.mk.aquafy.services.receivers.TimeReceiver;

public interface BroadcastInjector {
  void injectTimeReceiver(TimeReceiver timeReceiver);

  void injectDrinkReceiver(DrinkReceiver drinkReceiver);
}

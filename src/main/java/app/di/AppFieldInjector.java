/*
 * Static setters that write each dependency straight into a BaseApp field, one method per field,
 * with no checks.
 */
package app.di;

import com.mk.aquafy.bases.BaseApp;

import app.drink.schedule.DrinkScheduler;
import app.repo.FirebaseRepository;
import com.mk.aquafy.utilities.RemoteComponent;
import kotlinx.coroutines.CoroutineDispatcher;

// Assigns the injected dependencies to the fields of BaseApp.
public final class AppFieldInjector {
  /**
   * Overwrites any earlier value, and passing null leaves the field null.
   */
  public static void injectCoroutineDispatcher(BaseApp app, CoroutineDispatcher coroutineDispatcher) {
    app.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectRemoteComponent(BaseApp app, RemoteComponent remoteComponent) {
    app.remoteComponent = remoteComponent;
  }

  public static void injectRepository(BaseApp app, FirebaseRepository repository) {
    app.repository = repository;
  }

  /**
   * The scheduler is stored as given, so BaseApp uses this exact instance.
   */
  public static void injectDrinkScheduler(BaseApp app, DrinkScheduler drinkScheduler) {
    app.drinkScheduler = drinkScheduler;
  }
}

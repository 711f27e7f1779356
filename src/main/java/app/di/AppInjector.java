/*
 * Contract for injecting the dependencies of a BaseApp instance.
 */
package app.di;

import com.mk.aquafy.bases.BaseApp;

public interface AppInjector {
  void inject(BaseApp baseApp);
}

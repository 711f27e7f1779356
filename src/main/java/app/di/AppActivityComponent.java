/*
 * Hilt activity component that gathers the injector interfaces of the shortcut, main, splash and
 * pay activities together with Hilt's activity entry points. One generated component therefore
 * injects all four and can build fragment components.
 */
package app.di;

import com.mk.aquafy.day.DrinkShortcutActivityInjector;
import com.mk.aquafy.main.MainActivityInjector;
import com.mk.aquafy.splash.SplashActivityInjector;
import com.mk.base.pay.PayActivityInjector;

public abstract class AppActivityComponent implements DrinkShortcutActivityInjector, MainActivityInjector, SplashActivityInjector, PayActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

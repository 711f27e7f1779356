/*
 * Hilt fragment component that joins the injector interfaces of seven fragments (day, favourite
 * drinks, history, login, main, settings and pay) with the fragment ViewModel-factory entry point.
 * A single generated component therefore serves all of them.
 */
package app.di;

import com.mk.aquafy.day.DayFragmentInjector;
import com.mk.aquafy.favorite_drinks.FavoriteDrinksFragmentInjector;
import com.mk.aquafy.history.HistoryFragmentInjector;
import com.mk.aquafy.login.LoginFragmentInjector;
import com.mk.aquafy.main.MainFragmentInjector;
import com.mk.aquafy.settings.SettingsFragmentInjector;
import com.mk.base.pay.PayFragmentInjector;

public abstract class AppFragmentComponent implements DayFragmentInjector, FavoriteDrinksFragmentInjector, HistoryFragmentInjector, LoginFragmentInjector, MainFragmentInjector, SettingsFragmentInjector, PayFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

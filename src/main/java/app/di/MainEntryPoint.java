package app.di;

import com.mk.aquafy.day.DayActivityInjector;
import com.mk.aquafy.main.MainActivityInjector;
import com.mk.aquafy.splash.SplashActivityInjector;
import com.mk.base.pay.PayActivityInjector;

public abstract class MainEntryPoint implements DayActivityInjector, MainActivityInjector, SplashActivityInjector, PayActivityInjector, nb.a_2, rb.a_2.a_3,
    dagger.hilt.android.internal.managers.g_2.a_2, tb.a_2 {
}

package app.di;

import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateServiceInjector;
import com.mk.aquafy.widgets.AddDrinkWidgetServiceInjector;
import com.mk.aquafy.widgets.StatusWidgetServiceInjector;

public abstract class WidgetEntryPoint implements GoogleFitUpdateServiceInjector, AddDrinkWidgetServiceInjector, StatusWidgetServiceInjector, nb.d_2, tb.a_2 {
}

/*
 * Hilt service component that combines the injectors of the Google Fit update service and the two
 * widget services.
 */
package app.di;

import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateServiceInjector;
import com.mk.aquafy.widgets.AddDrinkWidgetServiceInjector;
import com.mk.aquafy.widgets.StatusWidgetServiceInjector;

public abstract class AppServiceComponent implements GoogleFitUpdateServiceInjector, AddDrinkWidgetServiceInjector, StatusWidgetServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}

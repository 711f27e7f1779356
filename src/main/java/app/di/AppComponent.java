/*
 * Gathers every injector and entry-point interface the app relies on into one abstract type, so
 * that a single component object can inject the application, the Google Fit receiver, activities,
 * services, view models, broadcast receivers and the three widget providers. It also answers
 * entry-point lookups for notifications, scheduling and repositories.
 */
package app.di;

import com.mk.aquafy.services.health.google_fit.GoogleFitReceiverInjector;
import com.mk.aquafy.widgets.AddDrinkWidgetProviderInjector;
import com.mk.aquafy.widgets.StatusWidgetProviderInjector;
import com.mk.aquafy.widgets.TodayWidgetProviderInjector;

import entrypoints.NotificationEntryPoints;
import entrypoints.ScheduleEntryPoints;
import injectors.ActivityComponentInjector;
import injectors.BroadcastInjector;
import injectors.ServiceComponentInjector;
import injectors.ViewModelInjector;

/**
 * Declares no members of its own; every method comes from the listed interfaces, so only a
 * concrete subclass that implements them all can be instantiated.
 */
public abstract class AppComponent implements 
    AppInjector,
    GoogleFitReceiverInjector,

    ActivityComponentInjector,
    ServiceComponentInjector,
    ViewModelInjector,
    BroadcastInjector,

    AddDrinkWidgetProviderInjector,
    StatusWidgetProviderInjector,
    TodayWidgetProviderInjector,

    NotificationEntryPoints.DrinkProcessorEntryPoint,
    NotificationEntryPoints.ReminderReceiverEntryPoint,

    ScheduleEntryPoints.RebootReceiverEntryPoint,
    di.provider.TodayRepositoryEntryPoint,
    di.service.RepositoryEntryPoint,
    di.provider.AddDrinkProcessorEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {
}

/*
 * Wires the app's object graph by hand. A builder creates one application-wide component that owns
 * memoized providers for notifications, the health managers, the drink repository, the scheduler
 * and processor, two Room databases and billing. Child components for activity-retained scope,
 * activities, fragments, services and ViewModels keep a reference to that component and pull its
 * shared providers rather than making their own, so one repository or scheduler instance serves
 * every screen, receiver and service. Inside each scope, objects are made on demand by a
 * SwitchingProvider that maps an integer id to one construction expression. Field injection calls
 * static member-injector helpers with values taken from those providers, and every builder must
 * get its one required input before build().
 */
package app.di;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import billingapi.BillingManager;
import app.billing2.DrinkDao;
import app.billing2.ScheduleDao;
import app.billing2.SettingsDao;
import app.billing.BillingRepository;
import billingdata.BillingViewModelKey;
import billingmodules.BillingDao_ProvideBillingDbFactory;
import billingmodules.BillingHistoryDao_ProvideDrinkDaoFactory;
import billingmodules.BillingPurchaseDao_ProvideScheduleDaoFactory;
import billingmodules.BillingSkuDao_ProvideSettingsDaoFactory;

import app.di2.*;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mk.aquafy.bases.BaseApp;
import com.mk.aquafy.data.room.DrinksScheduleDB;
import com.mk.aquafy.day.DayFragment;
import com.mk.aquafy.day.DayFragmentMembersInjector;
import com.mk.aquafy.day.DayViewModel;
import com.mk.aquafy.day.DayViewModelKeys;
import com.mk.aquafy.day.DrinkShortcutActivity;
import com.mk.aquafy.day.DrinkShortcutActivityMembersInjector;
import com.mk.aquafy.favorite_drinks.FavoriteDrinksFragment;
import com.mk.aquafy.history.HistoryFragment;
import com.mk.aquafy.history.HistoryFragmentMembersInjector;
import com.mk.aquafy.history.HistoryViewModel;
import com.mk.aquafy.history.HistoryViewModelKey;
import com.mk.aquafy.login.LoginFragment;
import com.mk.aquafy.login.LoginViewModel;
import com.mk.aquafy.login.LoginViewModelKey;
import com.mk.aquafy.main.MainActivity;
import com.mk.aquafy.main.MainActivityMembersInjector;
import com.mk.aquafy.main.MainFragment;
import com.mk.aquafy.main.MainViewModel;
import com.mk.aquafy.main.MainViewModelKey;
import com.mk.aquafy.services.health.fitbit.Fitbit;
import com.mk.aquafy.services.health.google_fit.GoogleFit;
import com.mk.aquafy.services.health.google_fit.GoogleFitReceiver;
import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateService;
import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateServiceMembersInjector;
import com.mk.aquafy.services.health.samsung_health.SamsungHealthManager;
import com.mk.aquafy.services.receivers.DrinkReceiver;
import com.mk.aquafy.services.receivers.RebootReceiver;
import com.mk.aquafy.services.receivers.ReminderReceiver;
import com.mk.aquafy.services.receivers.TimeReceiver;
import com.mk.aquafy.settings.SettingsFragment;
import com.mk.aquafy.settings.SettingsViewModel;
import com.mk.aquafy.settings.SettingsViewModelKey;
import com.mk.aquafy.splash.SplashActivity;
import com.mk.aquafy.utilities.RemoteComponent;
import com.mk.aquafy.widgets.AddDrinkWidgetProvider;
import com.mk.aquafy.widgets.AddDrinkWidgetService;
import com.mk.aquafy.widgets.StatusWidgetProvider;
import com.mk.aquafy.widgets.StatusWidgetService;
import com.mk.aquafy.widgets.TodayWidgetProvider;
import com.mk.base.billing.BillingViewModel;
import com.mk.base.data.room.LocalBillingDb;
import com.mk.base.pay.PayActivity;
import com.mk.base.pay.PayFragment;
import com.mk.base.pay.PayViewModel;
import com.mk.base.pay.PayViewModelKey;

import app.hydration.DrinkProcessor;
import app.fitbit.FitbitService;
import dialogs.ErrorDialogs;
import routing.ActivityRouter;
import injectors.DrinkReceiver_MembersInjector;
import injectors.RebootReceiver_MembersInjector;
import injectors.ReminderReceiver_MembersInjector;
import injectors.TimeReceiver_MembersInjector;
import app.notify.NotificationHelper;
import app.notify.ErrorNotifications;
import app.data.drinks.DrinkScheduleDao;
import app.drink.schedule.DrinkScheduler;

import java.util.Map;
import java.util.Set;

import app.repo.FirebaseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerAppComponent {
  // Each call returns a fresh builder, so two builds give two independent graphs, each with its
  // own set of singletons.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Collects module instances for the application component. Only the context module can be set,
  // and build() checks it before constructing AppComponentImpl.
  public static final class AppComponentBuilder {
    private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    /**
     * The builder has no setter for this field, so build() always creates the default instance.
     */
    private DispatchersModule modules;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
      // Rejects null at once with the NullPointerException from checkNotNull, so a missing context
      // shows up at the call site rather than at the first injection.
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule() was never called. Almost every binding below
      // reads its Context from this module, so a graph without it is refused up front.
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if (modules == null) {
        this.modules = new DispatchersModule();
      }
      // The component keeps these two module objects for its whole lifetime, and every later IO or
      // main dispatcher lookup goes through this modules instance.
      return new AppComponentImpl(appModule, modules);
    }
  }

  // Makes one ViewModel-scoped component per ViewModel request. It is tied to the app and retained
  // components it was created with and needs a SavedStateHandle before build().
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AppViewModelComponent build() {
      // Throws IllegalStateException when savedStateHandle() was not called before build().
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponentImpl(component, activityRetainedComponent, savedStateHandle);
    }
  }

  // Activity components built here point to the retained component that made this builder, so all
  // activities in one retained scope share that scope's lifecycle provider.
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // An activity must be supplied first; otherwise build() throws IllegalStateException.
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(component, activityRetainedComponent, activity);
    }
  }

  // Carries the activity component along so the fragment component can hand ViewModel factory
  // lookups to its host activity.
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppFragmentComponent build() {
      // Requires fragment() before build() and fails with IllegalStateException otherwise.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(component, activityRetainedComponent, activityComponent, fragment);
    }
  }

  // Services hang directly off the application component, with no retained or activity scope
  // between them.
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final AppComponentImpl component;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppServiceComponent build() {
      // Throws IllegalStateException if service() was not called first.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(component, service);
    }
  }

  // Takes no inputs. Each build() returns a new retained component with its own lifecycle
  // provider.
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl component;

    private ActivityRetainedComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public AppActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(component);
    }
  }

  // Application-scoped graph. Each shared binding sits behind its own Dagger DoubleCheck provider,
  // so it is created lazily on the first get() and that same instance is returned afterwards, even
  // when the first calls come from several threads.
  private static final class AppComponentImpl extends AppComponent {
    private final DispatchersModule modules;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;

    /**
     * Self-reference passed to every SwitchingProvider so they can read this component's modules
     * and its sibling provider fields.
     */
    private final AppComponentImpl component = this;

    /**
     * Each provider field here is assigned once in initialize() and read later by
     * SwitchingProvider.get(). None of them may be dereferenced before the constructor has
     * finished.
     */
    private javax.inject.Provider<NotificationManager> notificationManagerProvider;

    private javax.inject.Provider<PendingIntent> contentIntentProvider;

    /**
     * Five fields share the NotificationCompat.Builder type and are told apart only by the switch
     * id they were created with (3, 5, 6, 7, 8). Swapping two ids still compiles but hands one
     * notification template to the wrong consumer.
     */
    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> permanentNotificationProvider;

    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> reminderNotificationProvider;

    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> goalAchievedNotificationProvider;

    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> drinkAddedSuccessNotificationProvider;

    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> drinkAddedFailedNotificationProvider;

    private javax.inject.Provider<NotificationHelper> notificationHelperProvider;

    private javax.inject.Provider<RemoteComponent> remoteComponentProvider;

    /**
     * FitnessOptions (id 12) is shared by GoogleFit and by the account lookup in id 13, so both
     * use the same options object.
     */
    private javax.inject.Provider<com.google.android.gms.fitness.FitnessOptions> fitnessOptionsProvider;

    private javax.inject.Provider<GoogleSignInAccount> signInAccountProvider;

    private javax.inject.Provider<ErrorDialogs> errorDialogsProvider;

    private javax.inject.Provider<androidx.core.app.NotificationCompat.Builder> healthServicesErrorNotificationProvider;

    private javax.inject.Provider<ErrorNotifications> errorNotificationsProvider;

    private javax.inject.Provider<GoogleFit> googleFitManagerProvider;

    private javax.inject.Provider<FitbitService> fitbitClientProvider;

    private javax.inject.Provider<Fitbit> fitbitManagerProvider;

    private javax.inject.Provider<SamsungHealthManager> samsungHealthManagerProvider;

    /**
     * Holds the single ActivityRouter built by id 10 from the three health managers.
     * FirebaseRepository, MainActivity and SettingsViewModel all receive this same instance.
     */
    private javax.inject.Provider<ActivityRouter> healthSyncManagerProvider;

    /**
     * The one FirebaseRepository shared by receivers, the Google Fit service, BaseApp, the
     * scheduler, the processor and most ViewModels.
     */
    private javax.inject.Provider<FirebaseRepository> drinkRepositoryProvider;

    private javax.inject.Provider<DrinksScheduleDB> drinksScheduleDbProvider;

    private javax.inject.Provider<DrinkScheduleDao> drinkScheduleDaoProvider;

    private javax.inject.Provider<AlarmManager> alarmManagerProvider;

    /**
     * One DrinkScheduler for the whole graph. Receivers, BaseApp, DrinkProcessor and several
     * ViewModels all reach the same object through this field.
     */
    private javax.inject.Provider<DrinkScheduler> scheduleManagerProvider;

    private javax.inject.Provider<DrinkProcessor> drinkProcessorProvider;

    /**
     * A single LocalBillingDb backs the three billing DAOs (ids 25, 27, 28), so they all read from
     * the same database instance.
     */
    private javax.inject.Provider<LocalBillingDb> billingDbProvider;

    private javax.inject.Provider<DrinkDao> drinkDaoProvider;

    private javax.inject.Provider<ScheduleDao> scheduleDaoProvider;

    private javax.inject.Provider<SettingsDao> settingsDaoProvider;

    private javax.inject.Provider<BillingManager> billingManagerProvider;

    /**
     * Both module fields are assigned before initialize(), because the providers it stores read
     * component.appModule and component.modules as soon as any of them is first used.
     */
    private AppComponentImpl(dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam, DispatchersModule modulesParam) {
      this.appModule = appModuleParam;
      this.modules = modulesParam;
      initialize(appModuleParam, modulesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam, final DispatchersModule modulesParam) {
      this.notificationManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NotificationManager>(component, 2));
      this.contentIntentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<PendingIntent>(component, 4));
      this.permanentNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 3));
      this.reminderNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 5));
      this.goalAchievedNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 6));
      this.drinkAddedSuccessNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 7));
      this.drinkAddedFailedNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 8));
      // NotificationHelper (id 1) pulls the NotificationManager and all five notification builders
      // on first use. Because each of those is memoized, the helper and ErrorNotifications end up
      // sharing the same NotificationManager.
      this.notificationHelperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<NotificationHelper>(component, 1));
      this.remoteComponentProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<RemoteComponent>(component, 0));
      this.fitnessOptionsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<com.google.android.gms.fitness.FitnessOptions>(component, 12));
      this.signInAccountProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleSignInAccount>(component, 13));
      this.errorDialogsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ErrorDialogs>(component, 14));
      this.healthServicesErrorNotificationProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<androidx.core.app.NotificationCompat.Builder>(component, 16));
      this.errorNotificationsProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ErrorNotifications>(component, 15));
      this.googleFitManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GoogleFit>(component, 11));
      this.fitbitClientProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FitbitService>(component, 18));
      this.fitbitManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Fitbit>(component, 17));
      this.samsungHealthManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SamsungHealthManager>(component, 19));
      this.healthSyncManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ActivityRouter>(component, 10));
      this.drinkRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<FirebaseRepository>(component, 9));
      this.drinksScheduleDbProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DrinksScheduleDB>(component, 22));
      this.drinkScheduleDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DrinkScheduleDao>(component, 21));
      this.alarmManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AlarmManager>(component, 23));
      this.scheduleManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DrinkScheduler>(component, 20));
      // Example: the first drinkProcessorProvider.get() runs id 24, which needs the repository
      // (9). That builds ActivityRouter (10), then GoogleFit (11, needing 12, 13, 14 and 15, which
      // needs 2 and 16), Fitbit (17, needing 18) and SamsungHealthManager (19), then
      // RemoteComponent (0, needing 1, then 3, 4, 5–8 with 2 already cached). Next the cached
      // NotificationHelper is reused, and DrinkScheduler (20) gets the cached repository plus 21,
      // 22 and 23. A later get() just returns the stored DrinkProcessor.
      this.drinkProcessorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DrinkProcessor>(component, 24));
      this.billingDbProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<LocalBillingDb>(component, 26));
      this.drinkDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<DrinkDao>(component, 25));
      this.scheduleDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<ScheduleDao>(component, 27));
      this.settingsDaoProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<SettingsDao>(component, 28));
      this.billingManagerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<BillingManager>(component, 29));
    }

    /**
     * The public entry points here only forward to private helpers that fill the receiver's fields
     * from this component's singletons.
     */
    @Override
    public void injectTimeReceiver(TimeReceiver timeReceiver) {
      injectTimeReceiver2(timeReceiver);
    }

    @Override
    public void injectReminderReceiverEntry(ReminderReceiver reminderReceiver) {
      injectReminderReceiver2(reminderReceiver);
    }

    @Override
    public void injectRebootReceiverEntry(RebootReceiver rebootReceiver) {
      injectRebootReceiver2(rebootReceiver);
    }

    /**
     * Nothing is injected into the widget providers; these calls return without touching the
     * instance.
     */
    @Override
    public void inject(TodayWidgetProvider todayWidgetProvider) {
    }

    @Override
    public void inject(StatusWidgetProvider statusWidgetProvider) {
    }

    @Override
    public void inject(AddDrinkWidgetProvider addDrinkWidgetProvider) {
    }

    @Override
    public void injectDrinkReceiver(DrinkReceiver drinkReceiver) {
      injectDrinkReceiver2(drinkReceiver);
    }

    /**
     * Returns an empty set: this graph contributes no values for that flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return com.google.common.collect.ImmutableSet.of();
    }

    /**
     * getDrinkRepositoryDependency() and repository() return the same memoized FirebaseRepository,
     * just as getDrinkProcessor() and drinkProcessor() return the same DrinkProcessor.
     */
    @Override
    public FirebaseRepository getDrinkRepositoryDependency() {
      return drinkRepositoryProvider.get();
    }

    @Override
    public DrinkProcessor getDrinkProcessor() {
      return drinkProcessorProvider.get();
    }

    @Override
    public FirebaseRepository repository() {
      return drinkRepositoryProvider.get();
    }

    @Override
    public DrinkProcessor drinkProcessor() {
      return drinkProcessorProvider.get();
    }

    /**
     * Each call makes a new builder. The service component it builds reads all its objects from
     * this component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(component);
    }

    /**
     * GoogleFitReceiver receives no fields from this graph.
     */
    @Override
    public void inject(GoogleFitReceiver googleFitReceiver) {
    }

    /**
     * BaseApp's fields receive their values only during this call, so they must not be read before
     * injection has run.
     */
    @Override
    public void inject(BaseApp baseApp) {
      injectBaseApp(baseApp);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call makes a new builder, and each retained component it builds gets its own
      // ActivityRetainedLifecycle.
      return new ActivityRetainedComponentBuilder(component);
    }

    /**
     * The reboot and time-change receivers receive the same DrinkScheduler and RemoteComponent
     * objects, because both come from memoized providers.
     */
    private RebootReceiver injectRebootReceiver2(RebootReceiver instance) {
      RebootReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      RebootReceiver_MembersInjector.injectRemoteComponent(instance, remoteComponentProvider.get());
      return instance;
    }

    private TimeReceiver injectTimeReceiver2(TimeReceiver instance) {
      TimeReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      TimeReceiver_MembersInjector.injectRemoteComponent(instance, remoteComponentProvider.get());
      return instance;
    }

    private ReminderReceiver injectReminderReceiver2(ReminderReceiver instance) {
      ReminderReceiver_MembersInjector.injectNotifications(instance, notificationHelperProvider.get());
      // Both notification fields receive the same memoized NotificationHelper, so the two
      // references are identical.
      ReminderReceiver_MembersInjector.injectNotificationsFallback(instance, notificationHelperProvider.get());
      ReminderReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      return instance;
    }

    private DrinkReceiver injectDrinkReceiver2(DrinkReceiver instance) {
      // The DrinkProcessor passed in is the one also given to DrinkShortcutActivity, so drinks
      // added from either path go through one processor object.
      DrinkReceiver_MembersInjector.injectDrinkProcessor(instance, drinkProcessorProvider.get());
      return instance;
    }

    private BaseApp injectBaseApp(BaseApp instance) {
      AppFieldInjector.injectRemoteComponent(instance, remoteComponentProvider.get());
      AppFieldInjector.injectRepository(instance, drinkRepositoryProvider.get());
      AppFieldInjector.injectDrinkScheduler(instance, scheduleManagerProvider.get());
      // The main dispatcher comes straight from MainDispatcherFactory on each call; this component
      // does not cache it.
      AppFieldInjector.injectCoroutineDispatcher(instance, MainDispatcherFactory.provideMainDispatcher(modules));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl component;

      private final int id;

      SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        // Dependencies are fetched through the component's provider fields, so each case reuses
        // singletons that already exist. New construction happens only when it reaches a binding
        // that has not been built yet.
        switch (id) {
          case 0: // com.mk.aquafy.utilities.RemoteComponent
          // Context comes from the application-context module in every case that needs one.
          // RemoteComponent also receives both the IO and the main dispatcher, fetched fresh from
          // their factories.
          return (T) new RemoteComponent(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.notificationHelperProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherFactory.provideMainDispatcher(component.modules));

          case 1: // app.notify.NotificationHelper
          // The argument order is fixed: permanent (3), reminder (5), goal-achieved (6),
          // drink-added-success (7), drink-added-failed (8). All five share one Builder type, so a
          // reorder still compiles but mixes up the templates.
          return (T) new NotificationHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.notificationManagerProvider.get(), component.permanentNotificationProvider.get(), component.reminderNotificationProvider.get(), component.goalAchievedNotificationProvider.get(), component.drinkAddedSuccessNotificationProvider.get(), component.drinkAddedFailedNotificationProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules));

          case 2: // android.app.NotificationManager
          return (T) NotificationManagerFactory.provideNotificationManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 3:
          // Cases 3 and 5–8 all use the single memoized PendingIntent from id 4, so every
          // notification template carries the same content intent object.
          return (T) PermanentNotificationFactory.providePermanentNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.contentIntentProvider.get());

          case 4: // android.app.PendingIntent
          return (T) ContentIntentFactory.provideContentIntent(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 5:
          return (T) ReminderNotificationFactory.provideReminderNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.contentIntentProvider.get());

          case 6:
          return (T) GoalAchievedNotificationFactory.provideGoalAchievedNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.contentIntentProvider.get());

          case 7:
          return (T) DrinkAddedSuccessNotificationFactory.provideDrinkAddedSuccessNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.contentIntentProvider.get());

          case 8:
          return (T) DrinkAddedFailedNotificationFactory.provideDrinkAddedFailedNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.contentIntentProvider.get());

          case 9: // app.repo.FirebaseRepository
          // The repository depends on ActivityRouter and RemoteComponent, and neither of them
          // leads back to id 9. A new dependency path from them to the repository would make get()
          // recurse into id 9 while it is still being built.
          return (T) new FirebaseRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.healthSyncManagerProvider.get(), component.remoteComponentProvider.get());

          case 10: // routing.ActivityRouter
          return (T) new ActivityRouter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.googleFitManagerProvider.get(), component.fitbitManagerProvider.get(), component.samsungHealthManagerProvider.get());

          case 11: // com.mk.aquafy.services.health.google_fit.GoogleFit
          // GoogleFit shares ErrorDialogs (14) and ErrorNotifications (15) with Fitbit and
          // SamsungHealthManager, so all three health managers report errors through the same two
          // objects.
          return (T) new GoogleFit(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.fitnessOptionsProvider.get(), component.signInAccountProvider.get(), component.errorDialogsProvider.get(), component.errorNotificationsProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules));

          case 12:
          // Needs no Context or other binding, so it is the only case here built from no inputs at
          // all.
          return (T) FitnessOptionsFactory.provideFitnessOptions();

          case 13: // com.google.android.gms.auth.api.signin.GoogleSignInAccount
          // Memoized like the others, so the account returned on first use is handed back on every
          // later get() from this component.
          return (T) GoogleAccountFactory.provideGoogleAccount(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.fitnessOptionsProvider.get());

          case 14: // dialogs.ErrorDialogs
          return (T) new ErrorDialogs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 15: // app.notify.ErrorNotifications
          return (T) new ErrorNotifications(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.notificationManagerProvider.get(), component.healthServicesErrorNotificationProvider.get());

          case 16:
          // Only this notification builder takes no PendingIntent, unlike cases 3 and 5–8.
          return (T) HealthServicesErrorNotificationFactory.provideHealthServicesErrorNotification(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 17: // com.mk.aquafy.services.health.fitbit.Fitbit
          return (T) new Fitbit(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.fitbitClientProvider.get(), component.errorDialogsProvider.get(), component.errorNotificationsProvider.get());

          case 18: // app.fitbit.FitbitService
          return (T) FitbitServiceFactory.provideFitbitService(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 19: // com.mk.aquafy.services.health.samsung_health.SamsungHealthManager
          return (T) new SamsungHealthManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.errorDialogsProvider.get(), component.errorNotificationsProvider.get());

          case 20: // app.drink.schedule.DrinkScheduler
          // Java evaluates arguments left to right, so the repository (id 9) is resolved before
          // the schedule DAO and the AlarmManager whenever the scheduler is first built.
          return (T) new DrinkScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.drinkRepositoryProvider.get(), component.drinkScheduleDaoProvider.get(), component.alarmManagerProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules));

          case 21: // app.data.drinks.DrinkScheduleDao
          // The schedule DAO is derived from the memoized DrinksScheduleDB, so every use of it
          // goes through one database object.
          return (T) DrinkScheduleDaoFactory.provideDrinkScheduleDao(component.drinksScheduleDbProvider.get());

          case 22: // com.mk.aquafy.data.room.DrinksScheduleDB
          return (T) DrinksDatabaseFactory.provideDrinksDatabase(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 23: // android.app.AlarmManager
          return (T) AlarmManagerFactory.provideAlarmManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 24: // app.hydration.DrinkProcessor
          // DrinkProcessor depends on both the repository and the scheduler, which itself depends
          // on the repository. Both calls still return the one cached repository.
          return (T) new DrinkProcessor(component.drinkRepositoryProvider.get(), component.notificationHelperProvider.get(), component.scheduleManagerProvider.get(), MainDispatcherFactory.provideMainDispatcher(component.modules));

          case 25: // billingdao.DrinkDao
          // Cases 25, 27 and 28 each call a factory with the single LocalBillingDb from id 26.
          // Whichever of them runs first triggers the database build.
          return (T) BillingHistoryDao_ProvideDrinkDaoFactory.provideDrinkDao(component.billingDbProvider.get());

          case 26: // com.mk.base.data.room.LocalBillingDb
          return (T) BillingDao_ProvideBillingDbFactory.provideBillingDb(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          case 27: // billingdao.ScheduleDao
          return (T) BillingPurchaseDao_ProvideScheduleDaoFactory.provideScheduleDao(component.billingDbProvider.get());

          case 28: // billingdao.SettingsDao
          return (T) BillingSkuDao_ProvideSettingsDaoFactory.provideSettingsDao(component.billingDbProvider.get());

          case 29: // billingapi.BillingManager
          // Needs only the Context. PayViewModel is its only consumer in this graph.
          return (T) new BillingManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));

          // Reached only for an id with no case; the id travels in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-retained scope. It holds a memoized ActivityRetainedLifecycle and creates activity
  // builders that point back to this instance.
  private static final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl self = this;

    private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl component) {
      this.component = component;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns one lifecycle object per
      // retained component.
      this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<dagger.hilt.android.ActivityRetainedLifecycle>(component, self, 0));
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Passes self, so every activity component built from this builder shares this retained
      // scope.
      return new ActivityComponentBuilder(component, self);
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl component;

      private final ActivityRetainedComponentImpl self;

      private final int id;

      SwitchingProvider(AppComponentImpl component, ActivityRetainedComponentImpl self, int id) {
        this.component = component;
        this.self = self;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service scope with no bindings of its own; injection reads the application component's
  // providers directly.
  private static final class ServiceComponentImpl extends AppServiceComponent {
    private final AppComponentImpl component;

    private final ServiceComponentImpl self = this;

    private ServiceComponentImpl(AppComponentImpl component, Service serviceParam) {
      this.component = component;
    }

    @Override
    public void inject(GoogleFitUpdateService googleFitUpdateService) {
      injectGoogleFitUpdateService(googleFitUpdateService);
    }

    /**
     * The two widget services receive no fields here.
     */
    @Override
    public void inject(AddDrinkWidgetService addDrinkWidgetService) {
    }

    @Override
    public void inject(StatusWidgetService statusWidgetService) {
    }

    private GoogleFitUpdateService injectGoogleFitUpdateService(GoogleFitUpdateService instance) {
      // GoogleFitUpdateService receives the app-wide repository and GoogleFit, the same objects
      // used everywhere else in the graph.
      GoogleFitUpdateServiceMembersInjector.injectRepository(instance, component.drinkRepositoryProvider.get());
      GoogleFitUpdateServiceMembersInjector.injectGoogleFit(instance, component.googleFitManagerProvider.get());
      return instance;
    }
  }

  // Per-ViewModel scope. Its providers are not wrapped in DoubleCheck, so each get() constructs a
  // new ViewModel.
  private static final class ViewModelComponentImpl extends AppViewModelComponent {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ViewModelComponentImpl self = this;

    private javax.inject.Provider<BillingViewModel> billingViewModelProvider;

    private javax.inject.Provider<DayViewModel> dayViewModelProvider;

    private javax.inject.Provider<HistoryViewModel> historyViewModelProvider;

    private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

    private javax.inject.Provider<MainViewModel> mainViewModelProvider;

    private javax.inject.Provider<PayViewModel> payViewModelProvider;

    private javax.inject.Provider<SettingsViewModel> settingsViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Ids 0–6 here index the switch in this class's own SwitchingProvider and are separate from
      // the application component's ids.
      this.billingViewModelProvider = new SwitchingProvider<BillingViewModel>(component, activityRetainedComponent, self, 0);
      this.dayViewModelProvider = new SwitchingProvider<DayViewModel>(component, activityRetainedComponent, self, 1);
      this.historyViewModelProvider = new SwitchingProvider<HistoryViewModel>(component, activityRetainedComponent, self, 2);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(component, activityRetainedComponent, self, 3);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(component, activityRetainedComponent, self, 4);
      this.payViewModelProvider = new SwitchingProvider<PayViewModel>(component, activityRetainedComponent, self, 5);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(component, activityRetainedComponent, self, 6);
    }

    /**
     * Builds a new BillingRepository on every call with no caching. BillingViewModel,
     * MainViewModel and SettingsViewModel therefore each get their own repository, all backed by
     * the same three singleton billing DAOs.
     */
    private BillingRepository createViewModelDependency() {
      return new BillingRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), component.drinkDaoProvider.get(), component.scheduleDaoProvider.get(), component.settingsDaoProvider.get());
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names mapped to the providers above, and the seven-entry
      // map is rebuilt on each call. The raw Provider casts let Provider of a ViewModel subtype be
      // stored as Provider<ViewModel>, which generics alone would reject. A new ViewModel needs
      // both an entry here and a case in get(); otherwise a lookup by its class name returns null.
      return com.google.common.collect.ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(7).put("com.mk.base.billing.BillingViewModel", ((javax.inject.Provider) billingViewModelProvider)).put("com.mk.aquafy.day.DayViewModel", ((javax.inject.Provider) dayViewModelProvider)).put("com.mk.aquafy.history.HistoryViewModel", ((javax.inject.Provider) historyViewModelProvider)).put("com.mk.aquafy.login.LoginViewModel", ((javax.inject.Provider) loginViewModelProvider)).put("com.mk.aquafy.main.MainViewModel", ((javax.inject.Provider) mainViewModelProvider)).put("com.mk.base.pay.PayViewModel", ((javax.inject.Provider) payViewModelProvider)).put("com.mk.aquafy.settings.SettingsViewModel", ((javax.inject.Provider) settingsViewModelProvider)).build();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final AppComponentImpl component;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelComponentImpl self;

      private final int id;

      SwitchingProvider(AppComponentImpl component,
          ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl self,
          int id) {
        this.component = component;
        this.activityRetainedComponent = activityRetainedComponent;
        this.self = self;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.mk.base.billing.BillingViewModel
          // Each BillingViewModel gets its own BillingRepository from createViewModelDependency().
          return (T) new BillingViewModel(self.createViewModelDependency());

          case 1: // com.mk.aquafy.day.DayViewModel
          // DayViewModel receives the shared repository, scheduler and schedule DAO, plus an IO
          // dispatcher fetched at construction time.
          return (T) new DayViewModel(component.drinkRepositoryProvider.get(), component.scheduleManagerProvider.get(), component.drinkScheduleDaoProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules));

          case 2: // com.mk.aquafy.history.HistoryViewModel
          // HistoryViewModel needs only the Context and the two dispatchers, with no repository or
          // DAO.
          return (T) new HistoryViewModel(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule), IoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherFactory.provideMainDispatcher(component.modules));

          case 3: // com.mk.aquafy.login.LoginViewModel
          return (T) new LoginViewModel(component.drinkRepositoryProvider.get());

          case 4: // com.mk.aquafy.main.MainViewModel
          // MainViewModel combines the shared repository and scheduler with a new
          // BillingRepository built just for it.
          return (T) new MainViewModel(component.drinkRepositoryProvider.get(), self.createViewModelDependency(), component.scheduleManagerProvider.get());

          case 5: // com.mk.base.pay.PayViewModel
          // PayViewModel is the only ViewModel that uses the app-wide BillingManager (id 29).
          return (T) new PayViewModel(component.billingManagerProvider.get());

          case 6: // com.mk.aquafy.settings.SettingsViewModel
          // SettingsViewModel takes the widest set: the shared repository, router, RemoteComponent
          // and scheduler, a fresh BillingRepository, and both dispatchers.
          return (T) new SettingsViewModel(component.drinkRepositoryProvider.get(), self.createViewModelDependency(), component.healthSyncManagerProvider.get(), component.remoteComponentProvider.get(), component.scheduleManagerProvider.get(), IoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherFactory.provideMainDispatcher(component.modules));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity scope. It injects activities from app singletons and supplies the ViewModel factory
  // that fragments of the activity also use.
  private static final class ActivityComponentImpl extends AppActivityComponent {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;

    }

    @Override
    public void inject(DrinkShortcutActivity drinkShortcutActivity) {
      injectDrinkShortcutActivity(drinkShortcutActivity);
    }

    /**
     * SplashActivity and PayActivity receive no fields from this graph.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void injectActivity(PayActivity payActivity) {
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Passing self lets each fragment component reach this activity component's ViewModel
      // factory.
      return new FragmentComponentBuilder(component, activityRetainedComponent, self);
    }

    public Set<String> getViewModelKeys() {
      // Holds one key per ViewModel, taken from each key helper class. ImmutableSet.of drops
      // duplicates, so two helpers returning the same string would shrink the set.
      return com.google.common.collect.ImmutableSet.of(BillingViewModelKey.getName(), DayViewModelKeys.getClassName(), HistoryViewModelKey.provide(), LoginViewModelKey.provide(), MainViewModelKey.provide(), PayViewModelKey.getViewModelKey(), SettingsViewModelKey.provide());
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new factory-factory on each call from the Application in the context module, the
      // key set and a new ViewModelComponentBuilder tied to this activity's retained component.
      // ViewModels built through it draw their app singletons from the same AppComponentImpl.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appModule), getViewModelKeys(), new ViewModelComponentBuilder(component, activityRetainedComponent));
    }

    private DrinkShortcutActivity injectDrinkShortcutActivity(DrinkShortcutActivity instance) {
      // DrinkShortcutActivity gets the app-wide DrinkProcessor, the same one DrinkReceiver
      // receives.
      DrinkShortcutActivityMembersInjector.injectProcessor(instance, component.drinkProcessorProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity's router field gets the single ActivityRouter from id 10.
      MainActivityMembersInjector.injectRouter(instance, component.healthSyncManagerProvider.get());
      return instance;
    }
  }

  // Fragment scope with no bindings of its own. It injects two fragments directly and forwards
  // ViewModel factory requests to the host activity.
  private static final class FragmentComponentImpl extends AppFragmentComponent {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl self = this;

    private FragmentComponentImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragmentParam) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;

    }

    /**
     * The login, main, pay, settings and favorite-drinks fragments receive no fields here.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
    }

    @Override
    public void inject(MainFragment mainFragment) {
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void injectFragment(PayFragment payFragment) {
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
    }

    @Override
    public void inject(FavoriteDrinksFragment favoriteDrinksFragment) {
    }

    @Override
    public void inject(DayFragment dayFragment) {
      injectDayFragment(dayFragment);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity's component, so a fragment sees the same key set and
      // retained scope as its activity. Each call still yields a new factory-factory object.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      // The history and day fragments take their main dispatcher directly from
      // MainDispatcherFactory at injection time; it is not cached.
      HistoryFragmentMembersInjector.injectMainDispatcher(instance, MainDispatcherFactory.provideMainDispatcher(component.modules));
      return instance;
    }

    private DayFragment injectDayFragment(DayFragment instance) {
      DayFragmentMembersInjector.injectMainDispatcher(instance, MainDispatcherFactory.provideMainDispatcher(component.modules));
      return instance;
    }
  }
}

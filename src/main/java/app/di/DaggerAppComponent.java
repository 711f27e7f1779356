package app.di;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.m0_2;

import billingapi.BillingManager;
import billingdao.DrinkDao;
import billingdao.ScheduleDao;
import billingdao.SettingsDao;
import billingdata.BillingRepository;
import billingdata.BillingViewModelKey;
import billingmodules.BillingDao_ProvideBillingDbFactory;
import billingmodules.BillingHistoryDao_ProvideDrinkDaoFactory;
import billingmodules.BillingPurchaseDao_ProvideScheduleDaoFactory;
import billingmodules.BillingSkuDao_ProvideSettingsDaoFactory;

import modules.AlarmBuilderModule;
import modules.AlarmManagerModule_ProvideAlarmManagerFactory;
import modules.BroadcastModuleProvides_ProvideReceiverFactory;
import modules.DrinkBuilderModule;
import modules.DrinkScheduleDaoModule_ProvideDrinkScheduleDaoFactory;
import modules.DrinksScheduleDbModule_ProvideDrinksScheduleDbFactory;
import modules.FitbitClientModule;
import modules.GoogleFitClientModule;
import modules.IoDispatcherModule_ProvideIoDispatcherFactory;
import modules.MainDispatcherModule_ProvideMainDispatcherFactory;
import modules.NotificationManagerModule_ProvideNotificationManagerFactory;
import modules.ReminderBuilderModule;
import modules.ServiceModules;
import modules.SignInAccountModule;
import modules.StreakBuilderModule_ProvideStreakBuilderFactory;
import modules.SummaryBuilderModule_ProvideSummaryBuilderFactory;
import modules.WaterBuilderModule_ProvideWaterBuilderFactory;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.mk.aquafy.bases.BaseApp;
import com.mk.aquafy.data.room.DrinksScheduleDB;
import com.mk.aquafy.day.DayFragment;
import com.mk.aquafy.day.DayFragment_MembersInjector;
import com.mk.aquafy.day.DayViewModel;
import com.mk.aquafy.day.DayViewModelKey;
import com.mk.aquafy.day.DrinkShortcutActivity;
import com.mk.aquafy.day.DrinkShortcutActivity_MembersInjector;
import com.mk.aquafy.favorite_drinks.FavoriteDrinksFragment;
import com.mk.aquafy.history.HistoryFragment;
import com.mk.aquafy.history.HistoryFragment_MembersInjector;
import com.mk.aquafy.history.HistoryViewModel;
import com.mk.aquafy.history.HistoryViewModelKey;
import com.mk.aquafy.login.LoginFragment;
import com.mk.aquafy.login.LoginViewModel;
import com.mk.aquafy.login.LoginViewModelKey;
import com.mk.aquafy.main.MainActivity;
import com.mk.aquafy.main.MainActivity_MembersInjector;
import com.mk.aquafy.main.MainFragment;
import com.mk.aquafy.main.MainViewModel;
import com.mk.aquafy.main.MainViewModelKey;
import com.mk.aquafy.services.health.fitbit.FitbitManager;
import com.mk.aquafy.services.health.google_fit.GoogleFitManager;
import com.mk.aquafy.services.health.google_fit.GoogleFitReceiver;
import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateService;
import com.mk.aquafy.services.health.google_fit.GoogleFitUpdateService_MembersInjector;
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

import drinks.DrinkProcessor;
import fitbitapi.FitbitService;
import healthdata.HealthDataHelper;
import healthsync.ActivityWatcher;
import injectors.DrinkReceiver_MembersInjector;
import injectors.RebootReceiver_MembersInjector;
import injectors.ReminderReceiver_MembersInjector;
import injectors.TimeReceiver_MembersInjector;
import notifications.NotificationHelper;
import notifications.SyncNotificationHelper;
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
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private sb.a_2 appModule;

    private ServiceModules modules;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(sb.a_2 appModule) {
      this.appModule = dagger.internal.b_2.b(appModule);
      return this;
    }

    public AppComponent build() {
      dagger.internal.b_2.a(appModule, sb.a_2.class);
      if (modules == null) {
        this.modules = new ServiceModules();
      }
      return new AppComponentImpl(appModule, modules);
    }
  }

  private static final class ViewModelComponentBuilder implements qb.e_2 {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private e0_2 savedStateHandle;

    private ViewModelComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder a(e0_2 handle) {
      this.savedStateHandle = dagger.internal.b_2.b(handle);
      return this;
    }

    @Override
    public ReceiverEntryPoint e() {
      dagger.internal.b_2.a(savedStateHandle, e0_2.class);
      return new ViewModelComponentImpl(component, activityRetainedComponent, savedStateHandle);
    }
  }

  private static final class ActivityComponentBuilder implements qb.a_2 {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = dagger.internal.b_2.b(activity);
      return this;
    }

    @Override
    public MainEntryPoint e() {
      dagger.internal.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(component, activityRetainedComponent, activity);
    }
  }

  private static final class FragmentComponentBuilder implements qb.c_2 {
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
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = dagger.internal.b_2.b(fragment);
      return this;
    }

    @Override
    public FeatureEntryPoint e() {
      dagger.internal.b_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(component, activityRetainedComponent, activityComponent, fragment);
    }
  }

  private static final class ServiceComponentBuilder implements qb.d_2 {
    private final AppComponentImpl component;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ServiceComponentBuilder a(Service service) {
      this.service = dagger.internal.b_2.b(service);
      return this;
    }

    @Override
    public WidgetEntryPoint e() {
      dagger.internal.b_2.a(service, Service.class);
      return new ServiceComponentImpl(component, service);
    }
  }

  private static final class ActivityRetainedComponentBuilder implements qb.b_2 {
    private final AppComponentImpl component;

    private ActivityRetainedComponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ServiceEntryPoint e() {
      return new ActivityRetainedComponentImpl(component);
    }
  }

  private static final class AppComponentImpl extends AppComponent {
    private final ServiceModules modules;

    private final sb.a_2 appModule;

    private final AppComponentImpl component = this;

    private zb.a_2<NotificationManager> notificationManagerProvider;

    private zb.a_2<PendingIntent> pendingIntentProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> reminderBuilderProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> drinkBuilderProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> summaryBuilderProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> waterBuilderProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> streakBuilderProvider;

    private zb.a_2<NotificationHelper> notificationHelperProvider;

    private zb.a_2<RemoteComponent> utilitiesProvider;

    private zb.a_2<o4.d_2> googleFitOptionsProvider;

    private zb.a_2<GoogleSignInAccount> signInAccountProvider;

    private zb.a_2<HealthDataHelper> healthDataHelperProvider;

    private zb.a_2<androidx.core.app.m_2.e_2> alarmBuilderProvider;

    private zb.a_2<SyncNotificationHelper> syncNotificationHelperProvider;

    private zb.a_2<GoogleFitManager> googleFitManagerProvider;

    private zb.a_2<FitbitService> fitbitClientProvider;

    private zb.a_2<FitbitManager> fitbitManagerProvider;

    private zb.a_2<SamsungHealthManager> samsungHealthManagerProvider;

    private zb.a_2<ActivityWatcher> healthSyncManagerProvider;

    private zb.a_2<FirebaseRepository> drinkRepositoryProvider;

    private zb.a_2<DrinksScheduleDB> drinksScheduleDbProvider;

    private zb.a_2<DrinkScheduleDao> preferencesStoreProvider;

    private zb.a_2<AlarmManager> alarmManagerProvider;

    private zb.a_2<DrinkScheduler> scheduleManagerProvider;

    private zb.a_2<DrinkProcessor> syncManagerProvider;

    private zb.a_2<LocalBillingDb> billingDbProvider;

    private zb.a_2<DrinkDao> drinkDaoProvider;

    private zb.a_2<ScheduleDao> scheduleDaoProvider;

    private zb.a_2<SettingsDao> settingsDaoProvider;

    private zb.a_2<BillingManager> billingManagerProvider;

    private AppComponentImpl(sb.a_2 appModuleParam, ServiceModules modulesParam) {
      this.appModule = appModuleParam;
      this.modules = modulesParam;
      initialize(appModuleParam, modulesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final sb.a_2 appModuleParam, final ServiceModules modulesParam) {
      this.notificationManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<NotificationManager>(component, 2));
      this.pendingIntentProvider = dagger.internal.a_2.a(new SwitchingProvider<PendingIntent>(component, 4));
      this.reminderBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 3));
      this.drinkBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 5));
      this.summaryBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 6));
      this.waterBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 7));
      this.streakBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 8));
      this.notificationHelperProvider = dagger.internal.a_2.a(new SwitchingProvider<NotificationHelper>(component, 1));
      this.utilitiesProvider = dagger.internal.a_2.a(new SwitchingProvider<RemoteComponent>(component, 0));
      this.googleFitOptionsProvider = dagger.internal.a_2.a(new SwitchingProvider<o4.d_2>(component, 12));
      this.signInAccountProvider = dagger.internal.a_2.a(new SwitchingProvider<GoogleSignInAccount>(component, 13));
      this.healthDataHelperProvider = dagger.internal.a_2.a(new SwitchingProvider<HealthDataHelper>(component, 14));
      this.alarmBuilderProvider = dagger.internal.a_2.a(new SwitchingProvider<androidx.core.app.m_2.e_2>(component, 16));
      this.syncNotificationHelperProvider = dagger.internal.a_2.a(new SwitchingProvider<SyncNotificationHelper>(component, 15));
      this.googleFitManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<GoogleFitManager>(component, 11));
      this.fitbitClientProvider = dagger.internal.a_2.a(new SwitchingProvider<FitbitService>(component, 18));
      this.fitbitManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<FitbitManager>(component, 17));
      this.samsungHealthManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<SamsungHealthManager>(component, 19));
      this.healthSyncManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<ActivityWatcher>(component, 10));
      this.drinkRepositoryProvider = dagger.internal.a_2.a(new SwitchingProvider<FirebaseRepository>(component, 9));
      this.drinksScheduleDbProvider = dagger.internal.a_2.a(new SwitchingProvider<DrinksScheduleDB>(component, 22));
      this.preferencesStoreProvider = dagger.internal.a_2.a(new SwitchingProvider<DrinkScheduleDao>(component, 21));
      this.alarmManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<AlarmManager>(component, 23));
      this.scheduleManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<DrinkScheduler>(component, 20));
      this.syncManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<DrinkProcessor>(component, 24));
      this.billingDbProvider = dagger.internal.a_2.a(new SwitchingProvider<LocalBillingDb>(component, 26));
      this.drinkDaoProvider = dagger.internal.a_2.a(new SwitchingProvider<DrinkDao>(component, 25));
      this.scheduleDaoProvider = dagger.internal.a_2.a(new SwitchingProvider<ScheduleDao>(component, 27));
      this.settingsDaoProvider = dagger.internal.a_2.a(new SwitchingProvider<SettingsDao>(component, 28));
      this.billingManagerProvider = dagger.internal.a_2.a(new SwitchingProvider<BillingManager>(component, 29));
    }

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

    @Override
    public Set<Boolean> getUnusedKeys() {
      return com.google.common.collect.k_2.v();
    }

    @Override
    public FirebaseRepository getDrinkRepositoryDependency() {
      return drinkRepositoryProvider.get();
    }

    @Override
    public DrinkProcessor getDrinkProcessor() {
      return syncManagerProvider.get();
    }

    @Override
    public qb.d_2 serviceComponentBuilder() {
      return new ServiceComponentBuilder(component);
    }

    @Override
    public void inject(GoogleFitReceiver googleFitReceiver) {
    }

    @Override
    public void inject(BaseApp baseApp) {
      injectBaseApp(baseApp);
    }

    @Override
    public qb.b_2 activityRetainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(component);
    }

    private RebootReceiver injectRebootReceiver2(RebootReceiver instance) {
      RebootReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      RebootReceiver_MembersInjector.injectRemoteComponent(instance, utilitiesProvider.get());
      return instance;
    }

    private TimeReceiver injectTimeReceiver2(TimeReceiver instance) {
      TimeReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      TimeReceiver_MembersInjector.injectRemoteComponent(instance, utilitiesProvider.get());
      return instance;
    }

    private ReminderReceiver injectReminderReceiver2(ReminderReceiver instance) {
      ReminderReceiver_MembersInjector.injectNotifications(instance, notificationHelperProvider.get());
      ReminderReceiver_MembersInjector.injectNotificationsFallback(instance, notificationHelperProvider.get());
      ReminderReceiver_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      return instance;
    }

    private DrinkReceiver injectDrinkReceiver2(DrinkReceiver instance) {
      DrinkReceiver_MembersInjector.injectDrinkProcessor(instance, syncManagerProvider.get());
      return instance;
    }

    private BaseApp injectBaseApp(BaseApp instance) {
      BaseApp_MembersInjector.injectRemoteComponent(instance, utilitiesProvider.get());
      BaseApp_MembersInjector.injectDrinkRepository(instance, drinkRepositoryProvider.get());
      BaseApp_MembersInjector.injectScheduler(instance, scheduleManagerProvider.get());
      BaseApp_MembersInjector.injectMainDispatcher(instance, MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(modules));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements zb.a_2<T> {
      private final AppComponentImpl component;

      private final int id;

      SwitchingProvider(AppComponentImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.mk.aquafy.utilities.RemoteComponent
          return (T) new RemoteComponent(sb.c_2.a(component.appModule), component.notificationHelperProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));

          case 1: // notifications.NotificationHelper
          return (T) new NotificationHelper(sb.c_2.a(component.appModule), component.notificationManagerProvider.get(), component.reminderBuilderProvider.get(), component.drinkBuilderProvider.get(), component.summaryBuilderProvider.get(), component.waterBuilderProvider.get(), component.streakBuilderProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules));

          case 2: // android.app.NotificationManager
          return (T) NotificationManagerModule_ProvideNotificationManagerFactory.provideNotificationManager(sb.c_2.a(component.appModule));

          case 3:
          return (T) ReminderBuilderModule.provideReminderBuilder(sb.c_2.a(component.appModule), component.pendingIntentProvider.get());

          case 4: // android.app.PendingIntent
          return (T) BroadcastModuleProvides_ProvideReceiverFactory.provideReceiver(sb.c_2.a(component.appModule));

          case 5:
          return (T) DrinkBuilderModule.provideDrinkBuilder(sb.c_2.a(component.appModule), component.pendingIntentProvider.get());

          case 6:
          return (T) SummaryBuilderModule_ProvideSummaryBuilderFactory.provideSummaryBuilder(sb.c_2.a(component.appModule), component.pendingIntentProvider.get());

          case 7:
          return (T) WaterBuilderModule_ProvideWaterBuilderFactory.provideWaterBuilder(sb.c_2.a(component.appModule), component.pendingIntentProvider.get());

          case 8:
          return (T) StreakBuilderModule_ProvideStreakBuilderFactory.provideStreakBuilder(sb.c_2.a(component.appModule), component.pendingIntentProvider.get());

          case 9: // app.repo.FirebaseRepository
          return (T) new FirebaseRepository(sb.c_2.a(component.appModule), component.healthSyncManagerProvider.get(), component.utilitiesProvider.get());

          case 10: // healthsync.ActivityWatcher
          return (T) new ActivityWatcher(sb.c_2.a(component.appModule), component.googleFitManagerProvider.get(), component.fitbitManagerProvider.get(), component.samsungHealthManagerProvider.get());

          case 11: // com.mk.aquafy.services.health.google_fit.GoogleFitManager
          return (T) new GoogleFitManager(sb.c_2.a(component.appModule), component.googleFitOptionsProvider.get(), component.signInAccountProvider.get(), component.healthDataHelperProvider.get(), component.syncNotificationHelperProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules));

          case 12:
          return (T) GoogleFitClientModule.provideGoogleFitOptions();

          case 13: // com.google.android.gms.auth.api.signin.GoogleSignInAccount
          return (T) SignInAccountModule.provideSignInAccount(sb.c_2.a(component.appModule), component.googleFitOptionsProvider.get());

          case 14: // healthdata.HealthDataHelper
          return (T) new HealthDataHelper(sb.c_2.a(component.appModule));

          case 15: // notifications.SyncNotificationHelper
          return (T) new SyncNotificationHelper(sb.c_2.a(component.appModule), component.notificationManagerProvider.get(), component.alarmBuilderProvider.get());

          case 16:
          return (T) AlarmBuilderModule.provideAlarmBuilder(sb.c_2.a(component.appModule));

          case 17: // com.mk.aquafy.services.health.fitbit.FitbitManager
          return (T) new FitbitManager(sb.c_2.a(component.appModule), component.fitbitClientProvider.get(), component.healthDataHelperProvider.get(), component.syncNotificationHelperProvider.get());

          case 18: // fitbitapi.FitbitService
          return (T) FitbitClientModule.provideFitbitClient(sb.c_2.a(component.appModule));

          case 19: // com.mk.aquafy.services.health.samsung_health.SamsungHealthManager
          return (T) new SamsungHealthManager(sb.c_2.a(component.appModule), component.healthDataHelperProvider.get(), component.syncNotificationHelperProvider.get());

          case 20: // app.drink.schedule.DrinkScheduler
          return (T) new DrinkScheduler(sb.c_2.a(component.appModule), component.drinkRepositoryProvider.get(), component.preferencesStoreProvider.get(), component.alarmManagerProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules));

          case 21: // app.data.drinks.DrinkScheduleDao
          return (T) DrinkScheduleDaoModule_ProvideDrinkScheduleDaoFactory.provideDrinkScheduleDao(component.drinksScheduleDbProvider.get());

          case 22: // com.mk.aquafy.data.room.DrinksScheduleDB
          return (T) DrinksScheduleDbModule_ProvideDrinksScheduleDbFactory.provideDrinksScheduleDb(sb.c_2.a(component.appModule));

          case 23: // android.app.AlarmManager
          return (T) AlarmManagerModule_ProvideAlarmManagerFactory.provideAlarmManager(sb.c_2.a(component.appModule));

          case 24: // drinks.DrinkProcessor
          return (T) new DrinkProcessor(component.drinkRepositoryProvider.get(), component.notificationHelperProvider.get(), component.scheduleManagerProvider.get(), MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));

          case 25: // billingdao.DrinkDao
          return (T) BillingHistoryDao_ProvideDrinkDaoFactory.provideDrinkDao(component.billingDbProvider.get());

          case 26: // com.mk.base.data.room.LocalBillingDb
          return (T) BillingDao_ProvideBillingDbFactory.provideBillingDb(sb.c_2.a(component.appModule));

          case 27: // billingdao.ScheduleDao
          return (T) BillingPurchaseDao_ProvideScheduleDaoFactory.provideScheduleDao(component.billingDbProvider.get());

          case 28: // billingdao.SettingsDao
          return (T) BillingSkuDao_ProvideSettingsDaoFactory.provideSettingsDao(component.billingDbProvider.get());

          case 29: // billingapi.BillingManager
          return (T) new BillingManager(sb.c_2.a(component.appModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedComponentImpl extends ServiceEntryPoint {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl self = this;

    private zb.a_2<mb.a_2> lifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl component) {
      this.component = component;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = dagger.internal.a_2.a(new SwitchingProvider<mb.a_2>(component, self, 0));
    }

    @Override
    public mb.a_2 getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    @Override
    public qb.a_2 activityComponentBuilder() {
      return new ActivityComponentBuilder(component, self);
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements zb.a_2<T> {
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
          case 0: // mb.a_2
          return (T) dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ServiceComponentImpl extends WidgetEntryPoint {
    private final AppComponentImpl component;

    private final ServiceComponentImpl self = this;

    private ServiceComponentImpl(AppComponentImpl component, Service serviceParam) {
      this.component = component;
    }

    @Override
    public void inject(GoogleFitUpdateService googleFitUpdateService) {
      injectGoogleFitUpdateService(googleFitUpdateService);
    }

    @Override
    public void inject(AddDrinkWidgetService addDrinkWidgetService) {
    }

    @Override
    public void inject(StatusWidgetService statusWidgetService) {
    }

    private GoogleFitUpdateService injectGoogleFitUpdateService(GoogleFitUpdateService instance) {
      GoogleFitUpdateService_MembersInjector.injectHelper(instance, component.drinkRepositoryProvider.get());
      GoogleFitUpdateService_MembersInjector.injectClient(instance, component.googleFitManagerProvider.get());
      return instance;
    }
  }

  private static final class ViewModelComponentImpl extends ReceiverEntryPoint {
    private final AppComponentImpl component;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ViewModelComponentImpl self = this;

    private zb.a_2<BillingViewModel> billingViewModelProvider;

    private zb.a_2<DayViewModel> dayViewModelProvider;

    private zb.a_2<HistoryViewModel> historyViewModelProvider;

    private zb.a_2<LoginViewModel> loginViewModelProvider;

    private zb.a_2<MainViewModel> mainViewModelProvider;

    private zb.a_2<PayViewModel> payViewModelProvider;

    private zb.a_2<SettingsViewModel> settingsViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl component,
        ActivityRetainedComponentImpl activityRetainedComponent, e0_2 savedStateHandleParam) {
      this.component = component;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final e0_2 savedStateHandleParam) {
      this.billingViewModelProvider = new SwitchingProvider<BillingViewModel>(component, activityRetainedComponent, self, 0);
      this.dayViewModelProvider = new SwitchingProvider<DayViewModel>(component, activityRetainedComponent, self, 1);
      this.historyViewModelProvider = new SwitchingProvider<HistoryViewModel>(component, activityRetainedComponent, self, 2);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(component, activityRetainedComponent, self, 3);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(component, activityRetainedComponent, self, 4);
      this.payViewModelProvider = new SwitchingProvider<PayViewModel>(component, activityRetainedComponent, self, 5);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(component, activityRetainedComponent, self, 6);
    }

    private BillingRepository createViewModelDependency() {
      return new BillingRepository(sb.c_2.a(component.appModule), component.drinkDaoProvider.get(), component.scheduleDaoProvider.get(), component.settingsDaoProvider.get());
    }

    @Override
    public Map<String, zb.a_2<m0_2>> getViewModelMap() {
      return com.google.common.collect.j_2.<String, zb.a_2<m0_2>>a(7).c("com.mk.base.billing.BillingViewModel", ((zb.a_2) billingViewModelProvider)).c("com.mk.aquafy.day.DayViewModel", ((zb.a_2) dayViewModelProvider)).c("com.mk.aquafy.history.HistoryViewModel", ((zb.a_2) historyViewModelProvider)).c("com.mk.aquafy.login.LoginViewModel", ((zb.a_2) loginViewModelProvider)).c("com.mk.aquafy.main.MainViewModel", ((zb.a_2) mainViewModelProvider)).c("com.mk.base.pay.PayViewModel", ((zb.a_2) payViewModelProvider)).c("com.mk.aquafy.settings.SettingsViewModel", ((zb.a_2) settingsViewModelProvider)).a();
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements zb.a_2<T> {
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
          return (T) new BillingViewModel(self.createViewModelDependency());

          case 1: // com.mk.aquafy.day.DayViewModel
          return (T) new DayViewModel(component.drinkRepositoryProvider.get(), component.scheduleManagerProvider.get(), component.preferencesStoreProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules));

          case 2: // com.mk.aquafy.history.HistoryViewModel
          return (T) new HistoryViewModel(sb.c_2.a(component.appModule), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));

          case 3: // com.mk.aquafy.login.LoginViewModel
          return (T) new LoginViewModel(component.drinkRepositoryProvider.get());

          case 4: // com.mk.aquafy.main.MainViewModel
          return (T) new MainViewModel(component.drinkRepositoryProvider.get(), self.createViewModelDependency(), component.scheduleManagerProvider.get());

          case 5: // com.mk.base.pay.PayViewModel
          return (T) new PayViewModel(component.billingManagerProvider.get());

          case 6: // com.mk.aquafy.settings.SettingsViewModel
          return (T) new SettingsViewModel(component.drinkRepositoryProvider.get(), self.createViewModelDependency(), component.healthSyncManagerProvider.get(), component.utilitiesProvider.get(), component.scheduleManagerProvider.get(), IoDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher(component.modules), MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentImpl extends MainEntryPoint {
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

    @Override
    public void inject(SplashActivity splashActivity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(PayActivity payActivity) {
    }

    @Override
    public qb.c_2 fragmentComponentBuilder() {
      return new FragmentComponentBuilder(component, activityRetainedComponent, self);
    }

    public Set<String> getViewModelKeys() {
      return com.google.common.collect.k_2.y(BillingViewModelKey.getName(), DayViewModelKey.getName(), HistoryViewModelKey.getName(), LoginViewModelKey.getName(), MainViewModelKey.getName(), PayViewModelKey.getViewModelKey(), SettingsViewModelKey.getKey());
    }

    @Override
    public rb.a_2.c_2 createViewModelFactory() {
      return rb.b_2.a(sb.b_2.a(component.appModule), getViewModelKeys(), new ViewModelComponentBuilder(component, activityRetainedComponent));
    }

    private DrinkShortcutActivity injectDrinkShortcutActivity(DrinkShortcutActivity instance) {
      DrinkShortcutActivity_MembersInjector.injectProcessor(instance, component.syncManagerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectRouter(instance, component.healthSyncManagerProvider.get());
      return instance;
    }
  }

  private static final class FragmentComponentImpl extends FeatureEntryPoint {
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
    public void inject(PayFragment payFragment) {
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
    public rb.a_2.c_2 getFragmentViewModelFactory() {
      return activityComponent.createViewModelFactory();
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectViewModelFactory(instance, MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));
      return instance;
    }

    private DayFragment injectDayFragment(DayFragment instance) {
      DayFragment_MembersInjector.injectViewModelFactory(instance, MainDispatcherModule_ProvideMainDispatcherFactory.provideMainDispatcher(component.modules));
      return instance;
    }
  }
}

/*
 * Builds the application's object graph and the per-ViewModel graphs that hang off it. Builder
 * takes the one required ApplicationContextModule and makes a SingletonCImpl, whose initialize
 * only links Provider objects, so nothing is constructed until a get(). The @Singleton types are
 * wrapped in DoubleCheck and shared by the application, the two entry-point accessors and the
 * ViewModels. getHiltInternalFactoryFactory hands Hilt the Application, the set of ViewModel class
 * names and a ViewModelCBuilder. That builder takes a SavedStateHandle and yields a ViewModelCImpl
 * whose map turns a class name into a new ViewModel wired to the singletons. injectAppApplication
 * sets six fields on the application, and every screen inject method is empty.
 */
package com.tornedor.access;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.squareup.moshi.Moshi;
import com.tornedor.access.analytics.AnalyticsProvider;
import com.tornedor.access.analytics.AnalyticsProvider_Factory;
import com.tornedor.access.api.Api;
import com.tornedor.access.datasource.AppPreference;
import com.tornedor.access.datasource.AppPreference_Factory;
import com.tornedor.access.datasource.AppUpgradeRemoteDataSource;
import com.tornedor.access.datasource.AppUpgradeRemoteDataSource_Factory;
import com.tornedor.access.datasource.UserDataSource;
import com.tornedor.access.datasource.UserDataSource_Factory;
import com.tornedor.access.di.AppModule_ProvideMoshiFactory;
import com.tornedor.access.di.AppModule_ProvideOssAppBucketApiFactory;
import com.tornedor.access.di.AppModule_ProvideWorkManagerFactory;
import com.tornedor.access.repo.AppUpgradeRepository;
import com.tornedor.access.repo.AppUpgradeRepository_Factory;
import com.tornedor.access.repo.DeviceStatusRepository;
import com.tornedor.access.repo.DeviceStatusRepository_Factory;
import com.tornedor.access.repo.PresenceController;
import com.tornedor.access.repo.PresenceController_Factory;
import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.repo.UserRepository_Factory;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.sdk.AccessSdkClient_Factory;
import com.tornedor.access.ui.alert.BtAlertActivity;
import com.tornedor.access.ui.alert.BtAlertViewModel;
import com.tornedor.access.ui.alert.BtAlertViewModel_Factory;
import com.tornedor.access.ui.alert.BtAlertViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.alert.BtPermissionAlertActivity;
import com.tornedor.access.ui.alert.BtPermissionAlertViewModel;
import com.tornedor.access.ui.alert.BtPermissionAlertViewModel_Factory;
import com.tornedor.access.ui.alert.BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.alert.LocationPermissionAlertActivity;
import com.tornedor.access.ui.alert.LocationPermissionAlertViewModel;
import com.tornedor.access.ui.alert.LocationPermissionAlertViewModel_Factory;
import com.tornedor.access.ui.alert.LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.alert.NoNetworkAlertActivity;
import com.tornedor.access.ui.alert.NoNetworkViewModel;
import com.tornedor.access.ui.alert.NoNetworkViewModel_Factory;
import com.tornedor.access.ui.alert.NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.base.BaseActivity;
import com.tornedor.access.ui.base.BaseStatusActivity;
import com.tornedor.access.ui.base.BaseStatusViewModel;
import com.tornedor.access.ui.base.BaseStatusViewModel_Factory;
import com.tornedor.access.ui.base.BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.guide.GuideActivity;
import com.tornedor.access.ui.guide.GuideViewModel;
import com.tornedor.access.ui.guide.GuideViewModel_Factory;
import com.tornedor.access.ui.guide.GuideViewModel_HiltModules;
import com.tornedor.access.ui.login.EnterAccountActivity;
import com.tornedor.access.ui.login.EnterAccountViewModel;
import com.tornedor.access.ui.login.EnterAccountViewModel_Factory;
import com.tornedor.access.ui.login.EnterAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.login.EnterAuthCodeActivity;
import com.tornedor.access.ui.login.EnterAuthCodeViewModel;
import com.tornedor.access.ui.login.EnterAuthCodeViewModel_Factory;
import com.tornedor.access.ui.login.EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.login.LoginSuccessActivity;
import com.tornedor.access.ui.login.LoginSuccessViewModel;
import com.tornedor.access.ui.login.LoginSuccessViewModel_Factory;
import com.tornedor.access.ui.login.LoginSuccessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.main.HomeActivity;
import com.tornedor.access.ui.main.HomeViewModel;
import com.tornedor.access.ui.main.HomeViewModel_Factory;
import com.tornedor.access.ui.main.HomeViewModel_HiltModules;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterActivity;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel_Factory;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionActivity;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel_Factory;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionActivity;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel_Factory;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetFragment;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel_Factory;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.report.ReportActivity;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetFragment;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel_Factory;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.report.ReportReaderBottomSheetFragment;
import com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel;
import com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel_Factory;
import com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.report.ReportViewModel;
import com.tornedor.access.ui.report.ReportViewModel_Factory;
import com.tornedor.access.ui.report.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.setting.SetNameActivity;
import com.tornedor.access.ui.setting.SetNameViewModel;
import com.tornedor.access.ui.setting.SetNameViewModel_Factory;
import com.tornedor.access.ui.setting.SetNameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.setting.SetPhoneActivity;
import com.tornedor.access.ui.setting.SetPhoneAuthActivity;
import com.tornedor.access.ui.setting.SetPhoneAuthViewModel;
import com.tornedor.access.ui.setting.SetPhoneAuthViewModel_Factory;
import com.tornedor.access.ui.setting.SetPhoneAuthViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.setting.SetPhoneViewModel;
import com.tornedor.access.ui.setting.SetPhoneViewModel_Factory;
import com.tornedor.access.ui.setting.SetPhoneViewModel_HiltModules_KeyModule_ProvideFactory;
import com.tornedor.access.ui.setting.SettingActivity;
import com.tornedor.access.ui.setting.SettingViewModel;
import com.tornedor.access.ui.setting.SettingViewModel_Factory;
import com.tornedor.access.ui.setting.SettingViewModel_HiltModules;
import com.tornedor.access.ui.splash.SplashActivity;
import com.tornedor.access.ui.splash.SplashViewModel;
import com.tornedor.access.ui.splash.SplashViewModel_Factory;
import com.tornedor.access.ui.splash.SplashViewModel_HiltModules;
import com.tornedor.access.util.DispatcherProvider;
import com.tornedor.access.util.DispatcherProvider_Factory;
import com.tornedor.access.util.PermissionProvider;
import com.tornedor.access.util.PermissionProvider_Factory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only builder() is public; callers see the graphs only as
 * AppApplication_HiltComponents.SingletonC and ViewModelC.
 */
public final class DaggerAppApplication_HiltComponents_SingletonC {
  /**
   * No instances; the class is reached only through its static builder().
   */
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each build() makes a separate graph with its own singletons, so the application keeps one
   * (Hilt_AppApplication builds it once, through its component manager).
   */
  public static Builder builder() {
    // Each Builder starts with no module, so build() on a fresh one fails until
    // applicationContextModule(...) has been called.
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only state the graph takes from outside: the Context provider and the Application passed
     * to the ViewModel factory both come from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once on null, so the field stays null only if
      // this method is never called; a second call replaces the module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when it was never set, so a
      // missing context fails here rather than at a later get().
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * getHiltInternalFactoryFactory creates one of these per call, and the ViewModels made through
   * that factory share it. savedStateHandle overwrites the stored handle each time, so the handle
   * has to be set right before each build().
   */
  private static final class ViewModelCBuilder implements AppApplication_HiltComponents.ViewModelC.Builder {
    /**
     * Parent graph handed to every ViewModelCImpl this builder makes, so all of them draw on one
     * set of singletons.
     */
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected with NullPointerException; returning this lets the caller chain straight
      // into build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AppApplication_HiltComponents.ViewModelC build() {
      // Without a handle this throws IllegalStateException instead of building a ViewModelCImpl.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, savedStateHandle);
    }
  }

  /**
   * One per ViewModel being created; its providers are unscoped, so every get() builds a new
   * ViewModel from the application's singletons.
   */
  private static final class ViewModelCImpl extends AppApplication_HiltComponents.ViewModelC {
    /**
     * Parent graph whose provider fields initialize reads. They are already set, because
     * SingletonCImpl's constructor ran its own initialize before any ViewModelCBuilder could
     * exist.
     */
    private final SingletonCImpl singletonCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The 22 provider fields below are filled once in initialize and only read by
     * getHiltViewModelMap, one per map entry.
     */
    private Provider<BtAlertViewModel> btAlertViewModelProvider;

    private Provider<BtPermissionAlertViewModel> btPermissionAlertViewModelProvider;

    private Provider<LocationPermissionAlertViewModel> locationPermissionAlertViewModelProvider;

    private Provider<NoNetworkViewModel> noNetworkViewModelProvider;

    private Provider<BaseStatusViewModel> baseStatusViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<EnterAccountViewModel> enterAccountViewModelProvider;

    private Provider<EnterAuthCodeViewModel> enterAuthCodeViewModelProvider;

    private Provider<LoginSuccessViewModel> loginSuccessViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<CheckBtAdapterViewModel> checkBtAdapterViewModelProvider;

    private Provider<CheckBtPermissionViewModel> checkBtPermissionViewModelProvider;

    private Provider<CheckLocationPermissionViewModel> checkLocationPermissionViewModelProvider;

    private Provider<ReaderDetailBottomSheetViewModel> readerDetailBottomSheetViewModelProvider;

    private Provider<ReportCategoryBottomSheetViewModel> reportCategoryBottomSheetViewModelProvider;

    private Provider<ReportReaderBottomSheetViewModel> reportReaderBottomSheetViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SetNameViewModel> setNameViewModelProvider;

    private Provider<SetPhoneAuthViewModel> setPhoneAuthViewModelProvider;

    private Provider<SetPhoneViewModel> setPhoneViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * singletonCImpl has to be assigned before initialize, since every create() there reads a
     * provider from it. In the other order the first create() would throw a NullPointerException.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Only wraps the singleton Providers in factory objects without calling get(), so creating a
     * ViewModelC constructs no repository or client. Those are built, or reused, when a map
     * provider is asked for its ViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // BtAlertViewModel takes the PermissionProvider, a DoubleCheck singleton, so it sees the
      // same instance as the application and the onboarding ViewModels.
      this.btAlertViewModelProvider = BtAlertViewModel_Factory.create(singletonCImpl.permissionProvider);
      // A create() with no arguments means the ViewModel is built with nothing from the graph.
      // LocationPermissionAlert, NoNetwork, LoginSuccess, ReportCategoryBottomSheet and
      // ReportReaderBottomSheet are the same.
      this.btPermissionAlertViewModelProvider = BtPermissionAlertViewModel_Factory.create();
      this.locationPermissionAlertViewModelProvider = LocationPermissionAlertViewModel_Factory.create();
      this.noNetworkViewModelProvider = NoNetworkViewModel_Factory.create();
      // BaseStatusViewModel is the only ViewModel here given DeviceStatusRepository, and it shares
      // that instance with the application's injected field.
      this.baseStatusViewModelProvider = BaseStatusViewModel_Factory.create(singletonCImpl.deviceStatusRepositoryProvider, singletonCImpl.userRepositoryProvider);
      // GuideViewModel is the only ViewModel here given the application Context and the
      // AnalyticsProvider.
      this.guideViewModelProvider = GuideViewModel_Factory.create(singletonCImpl.provideContextProvider, singletonCImpl.analyticsProvider, singletonCImpl.userRepositoryProvider);
      this.enterAccountViewModelProvider = EnterAccountViewModel_Factory.create(singletonCImpl.userRepositoryProvider);
      // EnterAuthCodeViewModel gets the user repository and the SDK client, and UserRepository
      // holds that same AccessSdkClient, since both come from one DoubleCheck.
      this.enterAuthCodeViewModelProvider = EnterAuthCodeViewModel_Factory.create(singletonCImpl.userRepositoryProvider, singletonCImpl.permissionProvider, singletonCImpl.accessSdkClientProvider);
      this.loginSuccessViewModelProvider = LoginSuccessViewModel_Factory.create();
      // HomeViewModel is the only reader of AppUpgradeRepository and DispatcherProvider in this
      // graph. Their first get(), and with it the Api and remote data source behind the
      // repository, therefore happens when the first HomeViewModel is made.
      this.homeViewModelProvider = HomeViewModel_Factory.create(singletonCImpl.accessSdkClientProvider, singletonCImpl.userRepositoryProvider, singletonCImpl.appUpgradeRepositoryProvider, singletonCImpl.dispatcherProvider);
      this.checkBtAdapterViewModelProvider = CheckBtAdapterViewModel_Factory.create(singletonCImpl.accessSdkClientProvider, singletonCImpl.permissionProvider, singletonCImpl.userRepositoryProvider);
      this.checkBtPermissionViewModelProvider = CheckBtPermissionViewModel_Factory.create(singletonCImpl.accessSdkClientProvider, singletonCImpl.permissionProvider);
      this.checkLocationPermissionViewModelProvider = CheckLocationPermissionViewModel_Factory.create(singletonCImpl.accessSdkClientProvider, singletonCImpl.permissionProvider, singletonCImpl.userRepositoryProvider);
      // ReaderDetailBottomSheetViewModel, like ReportViewModel, depends on the SDK client alone.
      this.readerDetailBottomSheetViewModelProvider = ReaderDetailBottomSheetViewModel_Factory.create(singletonCImpl.accessSdkClientProvider);
      this.reportCategoryBottomSheetViewModelProvider = ReportCategoryBottomSheetViewModel_Factory.create();
      this.reportReaderBottomSheetViewModelProvider = ReportReaderBottomSheetViewModel_Factory.create();
      this.reportViewModelProvider = ReportViewModel_Factory.create(singletonCImpl.accessSdkClientProvider);
      this.setNameViewModelProvider = SetNameViewModel_Factory.create(singletonCImpl.userRepositoryProvider);
      this.setPhoneAuthViewModelProvider = SetPhoneAuthViewModel_Factory.create(singletonCImpl.userRepositoryProvider);
      this.setPhoneViewModelProvider = SetPhoneViewModel_Factory.create(singletonCImpl.userRepositoryProvider);
      // SettingViewModel takes both the SDK client and the user repository, and the repository it
      // gets already holds that same client.
      this.settingViewModelProvider = SettingViewModel_Factory.create(singletonCImpl.accessSdkClientProvider, singletonCImpl.userRepositoryProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(singletonCImpl.userRepositoryProvider);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are full class names and must match exactly the strings the KeyModules give
      // getViewModelKeys; 22 is the expected size. The raw (Provider) casts are needed because
      // Java generics are invariant, so Provider<HomeViewModel> is not a Provider<ViewModel>. For
      // example, a request for HomeViewModel looks up "com.tornedor.access.ui.main.HomeViewModel".
      // get() on homeViewModelProvider then builds a new HomeViewModel from the shared
      // AccessSdkClient, UserRepository, AppUpgradeRepository and DispatcherProvider. The map is
      // built anew on each call.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(22)
          .put("com.tornedor.access.ui.alert.BtAlertViewModel", (Provider) btAlertViewModelProvider)
          .put("com.tornedor.access.ui.alert.BtPermissionAlertViewModel", (Provider) btPermissionAlertViewModelProvider)
          .put("com.tornedor.access.ui.alert.LocationPermissionAlertViewModel", (Provider) locationPermissionAlertViewModelProvider)
          .put("com.tornedor.access.ui.alert.NoNetworkViewModel", (Provider) noNetworkViewModelProvider)
          .put("com.tornedor.access.ui.base.BaseStatusViewModel", (Provider) baseStatusViewModelProvider)
          .put("com.tornedor.access.ui.guide.GuideViewModel", (Provider) guideViewModelProvider)
          .put("com.tornedor.access.ui.login.EnterAccountViewModel", (Provider) enterAccountViewModelProvider)
          .put("com.tornedor.access.ui.login.EnterAuthCodeViewModel", (Provider) enterAuthCodeViewModelProvider)
          .put("com.tornedor.access.ui.login.LoginSuccessViewModel", (Provider) loginSuccessViewModelProvider)
          .put("com.tornedor.access.ui.main.HomeViewModel", (Provider) homeViewModelProvider)
          .put("com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel", (Provider) checkBtAdapterViewModelProvider)
          .put("com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel", (Provider) checkBtPermissionViewModelProvider)
          .put("com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel", (Provider) checkLocationPermissionViewModelProvider)
          .put("com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel", (Provider) readerDetailBottomSheetViewModelProvider)
          .put("com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel", (Provider) reportCategoryBottomSheetViewModelProvider)
          .put("com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel", (Provider) reportReaderBottomSheetViewModelProvider)
          .put("com.tornedor.access.ui.report.ReportViewModel", (Provider) reportViewModelProvider)
          .put("com.tornedor.access.ui.setting.SetNameViewModel", (Provider) setNameViewModelProvider)
          .put("com.tornedor.access.ui.setting.SetPhoneAuthViewModel", (Provider) setPhoneAuthViewModelProvider)
          .put("com.tornedor.access.ui.setting.SetPhoneViewModel", (Provider) setPhoneViewModelProvider)
          .put("com.tornedor.access.ui.setting.SettingViewModel", (Provider) settingViewModelProvider)
          .put("com.tornedor.access.ui.splash.SplashViewModel", (Provider) splashViewModelProvider)
          .build();
    }
  }

  /**
   * The application-wide graph: every type it wraps in DoubleCheck is created at most once per
   * instance of this class.
   */
  private static final class SingletonCImpl extends AppApplication_HiltComponents.SingletonC {
    /**
     * Kept after construction only for getHiltInternalFactoryFactory, which takes the Application
     * from it.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to each new ViewModelCBuilder so child graphs read this graph's
     * providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Unscoped, but it returns the Context the module holds, so repeated get() calls from the
     * factories see one Context.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Read only by the AccessSdkClient factory, so the single PresenceController reaches the rest
     * of the app only through that client.
     */
    private Provider<PresenceController> presenceControllerProvider;

    /**
     * Shared by the application, UserRepository, eight ViewModels and accessSdkClient().
     */
    private Provider<AccessSdkClient> accessSdkClientProvider;

    private Provider<PermissionProvider> permissionProvider;

    private Provider<DeviceStatusRepository> deviceStatusRepositoryProvider;

    private Provider<AppPreference> appPreferenceProvider;

    /**
     * Unscoped, so each get() asks AppModule again. Its only reader is the UserDataSource
     * DoubleCheck, which builds once and so asks once.
     */
    private Provider<Moshi> provideMoshiProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AnalyticsProvider> analyticsProvider;

    /**
     * Read only when the application is injected.
     */
    private Provider<WorkManager> provideWorkManagerProvider;

    private Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Only AppUpgradeRemoteDataSource reads it, and that is a DoubleCheck, so one Api ends up in
     * use.
     */
    private Provider<Api> provideOssAppBucketApiProvider;

    private Provider<AppUpgradeRemoteDataSource> appUpgradeRemoteDataSourceProvider;

    private Provider<AppUpgradeRepository> appUpgradeRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize so the module stays reachable for getHiltInternalFactoryFactory;
      // initialize itself uses the parameter.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Only wires providers; each object is built on its first get(). The @Singleton classes are
     * wrapped in DoubleCheck, so each exists once per component (AccessSdkClient included);
     * Moshi, Api and WorkManager are unscoped in AppModule and are asked for on every get().
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Order matters: create() keeps the Provider references it is given, so each field must be
      // assigned before any line that passes it on. For example, the AccessSdkClient factory takes
      // the context and PresenceController providers set just above it. Moved above them, it would
      // capture nulls and fail on its first get().
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      this.presenceControllerProvider = DoubleCheck.provider(PresenceController_Factory.create());
      // The SDK client is built from the Context and the PresenceController, so its first get()
      // also builds the PresenceController.
      this.accessSdkClientProvider = DoubleCheck.provider(AccessSdkClient_Factory.create(provideContextProvider, presenceControllerProvider));
      this.permissionProvider = DoubleCheck.provider(PermissionProvider_Factory.create(provideContextProvider));
      this.deviceStatusRepositoryProvider = DoubleCheck.provider(DeviceStatusRepository_Factory.create());
      this.appPreferenceProvider = DoubleCheck.provider(AppPreference_Factory.create(provideContextProvider));
      this.provideMoshiProvider = AppModule_ProvideMoshiFactory.create();
      // UserDataSource combines the AppPreference singleton with a Moshi from AppModule.
      this.userDataSourceProvider = DoubleCheck.provider(UserDataSource_Factory.create(appPreferenceProvider, provideMoshiProvider));
      // The first get() here builds a chain: AccessSdkClient (and its PresenceController), then
      // AppPreference, Moshi and UserDataSource, then UserRepository. Any link already built is
      // reused.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(accessSdkClientProvider, userDataSourceProvider));
      this.analyticsProvider = DoubleCheck.provider(AnalyticsProvider_Factory.create(provideContextProvider));
      this.provideWorkManagerProvider = AppModule_ProvideWorkManagerFactory.create(provideContextProvider);
      this.dispatcherProvider = DoubleCheck.provider(DispatcherProvider_Factory.create());
      this.provideOssAppBucketApiProvider = AppModule_ProvideOssAppBucketApiFactory.create();
      // The upgrade path runs from Api to AppUpgradeRemoteDataSource to AppUpgradeRepository,
      // which also takes the Context.
      this.appUpgradeRemoteDataSourceProvider = DoubleCheck.provider(AppUpgradeRemoteDataSource_Factory.create(provideOssAppBucketApiProvider));
      this.appUpgradeRepositoryProvider = DoubleCheck.provider(AppUpgradeRepository_Factory.create(provideContextProvider, appUpgradeRemoteDataSourceProvider));
    }

    @Override
    public void injectAppApplication(AppApplication appApplication) {
      // Delegates to injectAppApplication2, which does the field writes.
      injectAppApplication2(appApplication);
    }

    /**
     * This and the other screen inject methods below are empty. The component must answer each
     * injector interface, but nothing on these types is set from the graph.
     */
    @Override
    public void injectBtAlertActivity(BtAlertActivity btAlertActivity) {
    }

    @Override
    public void injectBtPermissionAlertActivity(BtPermissionAlertActivity btPermissionAlertActivity) {
    }

    @Override
    public void injectLocationPermissionAlertActivity(LocationPermissionAlertActivity locationPermissionAlertActivity) {
    }

    @Override
    public void injectNoNetworkAlertActivity(NoNetworkAlertActivity noNetworkAlertActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectBaseStatusActivity(BaseStatusActivity baseStatusActivity) {
    }

    @Override
    public void injectGuideActivity(GuideActivity guideActivity) {
    }

    @Override
    public void injectEnterAccountActivity(EnterAccountActivity enterAccountActivity) {
    }

    @Override
    public void injectEnterAuthCodeActivity(EnterAuthCodeActivity enterAuthCodeActivity) {
    }

    @Override
    public void injectLoginSuccessActivity(LoginSuccessActivity loginSuccessActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectCheckBtAdapterActivity(CheckBtAdapterActivity checkBtAdapterActivity) {
    }

    @Override
    public void injectCheckBtPermissionActivity(CheckBtPermissionActivity checkBtPermissionActivity) {
    }

    @Override
    public void injectCheckLocationPermissionActivity(CheckLocationPermissionActivity checkLocationPermissionActivity) {
    }

    /**
     * Fragments go through the same component and, like the activities, get nothing set here.
     */
    @Override
    public void injectReaderDetailBottomSheetFragment(ReaderDetailBottomSheetFragment readerDetailBottomSheetFragment) {
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
    }

    @Override
    public void injectReportCategoryBottomSheetFragment(ReportCategoryBottomSheetFragment reportCategoryBottomSheetFragment) {
    }

    @Override
    public void injectReportReaderBottomSheetFragment(ReportReaderBottomSheetFragment reportReaderBottomSheetFragment) {
    }

    @Override
    public void injectSetNameActivity(SetNameActivity setNameActivity) {
    }

    @Override
    public void injectSetPhoneActivity(SetPhoneActivity setPhoneActivity) {
    }

    @Override
    public void injectSetPhoneAuthActivity(SetPhoneAuthActivity setPhoneAuthActivity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public UserRepository userRepository() {
      // Same instance on every call because the provider is a DoubleCheck; the first call also
      // builds AccessSdkClient and UserDataSource.
      return userRepositoryProvider.get();
    }

    @Override
    public AccessSdkClient accessSdkClient() {
      // Returns the same client that UserRepository and the ViewModels hold.
      return accessSdkClientProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key set and a new ViewModelCBuilder but takes the Application from
      // the stored module. ViewModels made through separate factories therefore still share this
      // graph's singletons.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    /**
     * The class names of the ViewModels the map builds; any other ViewModel goes to the default
     * factory.
     */
    private Set<String> getViewModelKeys() {
      // 22 names, one per KeyModule. Guide, Home, Setting and Splash call KeyModule.provide()
      // directly, the rest go through a separate ProvideFactory, and both forms yield a class-name
      // string.
      return SetBuilder.<String>newSetBuilder(22)
          .add(BtAlertViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(BtPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(LocationPermissionAlertViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(NoNetworkViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(BaseStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(GuideViewModel_HiltModules.KeyModule.provide())
          .add(EnterAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(EnterAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(LoginSuccessViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(HomeViewModel_HiltModules.KeyModule.provide())
          .add(CheckBtAdapterViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(CheckBtPermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(CheckLocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ReportCategoryBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ReportReaderBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SetNameViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SetPhoneAuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SetPhoneViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(SettingViewModel_HiltModules.KeyModule.provide())
          .add(SplashViewModel_HiltModules.KeyModule.provide())
          .build();
    }

    /**
     * The fields are written in this order, and each get() builds its object only the first time.
     * Injecting the application therefore builds the SDK client and repositories here, unless an
     * entry point or ViewModel asked for them earlier.
     */
    private AppApplication injectAppApplication2(AppApplication instance) {
      AppApplication_MembersInjector.injectAccessSdkClient(instance, accessSdkClientProvider.get());
      AppApplication_MembersInjector.injectPermissionProvider(instance, permissionProvider.get());
      AppApplication_MembersInjector.injectDeviceStatusRepository(instance, deviceStatusRepositoryProvider.get());
      // UserRepository receives the AccessSdkClient already built by the first write, not a second
      // one.
      AppApplication_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
      AppApplication_MembersInjector.injectAnalyticsProvider(instance, analyticsProvider.get());
      // WorkManager comes from the unscoped AppModule provider, so it is asked for anew on each
      // injection.
      AppApplication_MembersInjector.injectWorkManager(instance, provideWorkManagerProvider.get());
      // Returns the same object it was given.
      return instance;
    }
  }
}

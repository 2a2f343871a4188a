/*
 * Declares the two Dagger component types behind the application's injection. SingletonC is the
 * @Singleton root. Its module list brings in the application context, AppModule and one key module
 * per ViewModel. Its interface list lets one object inject the application and every screen,
 * answer AppDiEntryPoint, and serve the activity and fragment ViewModel-factory entry points.
 * ViewModelC is a @ViewModelScoped subcomponent whose bind modules supply the ViewModel providers,
 * and its Builder is how the singleton side opens one for each ViewModel. Both types are abstract;
 * DaggerAppApplication_HiltComponents_SingletonC holds the concrete graphs that extend them.
 */
package com.tornedor.access;

import com.tornedor.access.di.AppDiEntryPoint;
import com.tornedor.access.di.AppModule;
import com.tornedor.access.ui.alert.BtAlertActivity_GeneratedInjector;
import com.tornedor.access.ui.alert.BtAlertViewModel_HiltModules;
import com.tornedor.access.ui.alert.BtPermissionAlertActivity_GeneratedInjector;
import com.tornedor.access.ui.alert.BtPermissionAlertViewModel_HiltModules;
import com.tornedor.access.ui.alert.LocationPermissionAlertActivity_GeneratedInjector;
import com.tornedor.access.ui.alert.LocationPermissionAlertViewModel_HiltModules;
import com.tornedor.access.ui.alert.NoNetworkAlertActivity_GeneratedInjector;
import com.tornedor.access.ui.alert.NoNetworkViewModel_HiltModules;
import com.tornedor.access.ui.base.BaseActivity_GeneratedInjector;
import com.tornedor.access.ui.base.BaseStatusActivity_GeneratedInjector;
import com.tornedor.access.ui.base.BaseStatusViewModel_HiltModules;
import com.tornedor.access.ui.guide.GuideActivity_GeneratedInjector;
import com.tornedor.access.ui.guide.GuideViewModel_HiltModules;
import com.tornedor.access.ui.login.EnterAccountActivity_GeneratedInjector;
import com.tornedor.access.ui.login.EnterAccountViewModel_HiltModules;
import com.tornedor.access.ui.login.EnterAuthCodeActivity_GeneratedInjector;
import com.tornedor.access.ui.login.EnterAuthCodeViewModel_HiltModules;
import com.tornedor.access.ui.login.LoginSuccessActivity_GeneratedInjector;
import com.tornedor.access.ui.login.LoginSuccessViewModel_HiltModules;
import com.tornedor.access.ui.main.HomeActivity_GeneratedInjector;
import com.tornedor.access.ui.main.HomeViewModel_HiltModules;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterActivity_GeneratedInjector;
import com.tornedor.access.ui.onboardingpermission.CheckBtAdapterViewModel_HiltModules;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionActivity_GeneratedInjector;
import com.tornedor.access.ui.onboardingpermission.CheckBtPermissionViewModel_HiltModules;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionActivity_GeneratedInjector;
import com.tornedor.access.ui.onboardingpermission.CheckLocationPermissionViewModel_HiltModules;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetFragment_GeneratedInjector;
import com.tornedor.access.ui.readerdetail.ReaderDetailBottomSheetViewModel_HiltModules;
import com.tornedor.access.ui.report.ReportActivity_GeneratedInjector;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetFragment_GeneratedInjector;
import com.tornedor.access.ui.report.ReportCategoryBottomSheetViewModel_HiltModules;
import com.tornedor.access.ui.report.ReportReaderBottomSheetFragment_GeneratedInjector;
import com.tornedor.access.ui.report.ReportReaderBottomSheetViewModel_HiltModules;
import com.tornedor.access.ui.report.ReportViewModel_HiltModules;
import com.tornedor.access.ui.setting.SetNameActivity_GeneratedInjector;
import com.tornedor.access.ui.setting.SetNameViewModel_HiltModules;
import com.tornedor.access.ui.setting.SetPhoneActivity_GeneratedInjector;
import com.tornedor.access.ui.setting.SetPhoneAuthActivity_GeneratedInjector;
import com.tornedor.access.ui.setting.SetPhoneAuthViewModel_HiltModules;
import com.tornedor.access.ui.setting.SetPhoneViewModel_HiltModules;
import com.tornedor.access.ui.setting.SettingActivity_GeneratedInjector;
import com.tornedor.access.ui.setting.SettingViewModel_HiltModules;
import com.tornedor.access.ui.splash.SplashActivity_GeneratedInjector;
import com.tornedor.access.ui.splash.SplashViewModel_HiltModules;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The application's components: one singleton component that also injects the screens, and the
 * ViewModel component that builds the ViewModels its map names (keyed by class name).
 */
public final class AppApplication_HiltComponents {
  /**
   * Private and empty because the class only holds the two nested component types and is never
   * instantiated.
   */
  private AppApplication_HiltComponents() {
  }

  /**
   * The module list decides what SingletonC can provide. ApplicationContextModule gives the
   * Context and Application, and AppModule gives the unscoped Moshi, Api and WorkManager. Each
   * KeyModule adds one ViewModel's class name to the key set that getViewModelKeys reads. There
   * are 22 KeyModules here and 22 BindsModules on ViewModelC, one pair per ViewModel, and a new
   * ViewModel needs both. Each injector interface listed below adds one inject method that the
   * implementation must answer, even when it has nothing to set.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          BtAlertViewModel_HiltModules.KeyModule.class,
          BtPermissionAlertViewModel_HiltModules.KeyModule.class,
          LocationPermissionAlertViewModel_HiltModules.KeyModule.class,
          NoNetworkViewModel_HiltModules.KeyModule.class,
          BaseStatusViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          EnterAccountViewModel_HiltModules.KeyModule.class,
          EnterAuthCodeViewModel_HiltModules.KeyModule.class,
          LoginSuccessViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          CheckBtAdapterViewModel_HiltModules.KeyModule.class,
          CheckBtPermissionViewModel_HiltModules.KeyModule.class,
          CheckLocationPermissionViewModel_HiltModules.KeyModule.class,
          ReaderDetailBottomSheetViewModel_HiltModules.KeyModule.class,
          ReportCategoryBottomSheetViewModel_HiltModules.KeyModule.class,
          ReportReaderBottomSheetViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          SetNameViewModel_HiltModules.KeyModule.class,
          SetPhoneAuthViewModel_HiltModules.KeyModule.class,
          SetPhoneViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppApplication_GeneratedInjector,
      AppDiEntryPoint,
      BtAlertActivity_GeneratedInjector,
      BtPermissionAlertActivity_GeneratedInjector,
      LocationPermissionAlertActivity_GeneratedInjector,
      NoNetworkAlertActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      BaseStatusActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      EnterAccountActivity_GeneratedInjector,
      EnterAuthCodeActivity_GeneratedInjector,
      LoginSuccessActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      CheckBtAdapterActivity_GeneratedInjector,
      CheckBtPermissionActivity_GeneratedInjector,
      CheckLocationPermissionActivity_GeneratedInjector,
      ReaderDetailBottomSheetFragment_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      ReportCategoryBottomSheetFragment_GeneratedInjector,
      ReportReaderBottomSheetFragment_GeneratedInjector,
      SetNameActivity_GeneratedInjector,
      SetPhoneActivity_GeneratedInjector,
      SetPhoneAuthActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      DefaultViewModelFactories.FragmentEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ViewModelScoped marks a graph that lives as long as one ViewModel, so each ViewModel creation
   * gets its own ViewModelC. The BindsModules put each ViewModel's provider into the map returned
   * by getHiltViewModelMap. That map is keyed by the same class name that the matching KeyModule
   * gives SingletonC, so leaving out a BindsModule while its KeyModule stays leaves that name
   * without a map entry. ViewModelFactoriesEntryPoint is the interface through which the map is
   * read.
   */
  @Subcomponent(
      modules = {
          BtAlertViewModel_HiltModules.BindsModule.class,
          BtPermissionAlertViewModel_HiltModules.BindsModule.class,
          LocationPermissionAlertViewModel_HiltModules.BindsModule.class,
          NoNetworkViewModel_HiltModules.BindsModule.class,
          BaseStatusViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          EnterAccountViewModel_HiltModules.BindsModule.class,
          EnterAuthCodeViewModel_HiltModules.BindsModule.class,
          LoginSuccessViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          CheckBtAdapterViewModel_HiltModules.BindsModule.class,
          CheckBtPermissionViewModel_HiltModules.BindsModule.class,
          CheckLocationPermissionViewModel_HiltModules.BindsModule.class,
          ReaderDetailBottomSheetViewModel_HiltModules.BindsModule.class,
          ReportCategoryBottomSheetViewModel_HiltModules.BindsModule.class,
          ReportReaderBottomSheetViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          SetNameViewModel_HiltModules.BindsModule.class,
          SetPhoneAuthViewModel_HiltModules.BindsModule.class,
          SetPhoneViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // This is the way in from the singleton graph. Its implementation stores the parent graph,
    // takes the SavedStateHandle through the ViewModelComponentBuilder methods, and refuses to
    // build until a handle has been given. It declares nothing of its own, so all its methods come
    // from ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}

/*
 * Fills the six injectable fields of an AppApplication from Dagger providers. The providers are
 * captured once, by the constructor or by create. Later, injectMembers calls get on each provider
 * and hands the value to a static setter that writes the matching field directly. Each setter can
 * also be called alone to set one field. Because the setters assign the fields directly, those
 * fields must be visible from this package and cannot be private.
 */
package com.tornedor.access;

import androidx.work.WorkManager;

import com.tornedor.access.analytics.AnalyticsProvider;
import com.tornedor.access.repo.DeviceStatusRepository;
import com.tornedor.access.repo.UserRepository;
import com.tornedor.access.sdk.AccessSdkClient;
import com.tornedor.access.util.PermissionProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  /**
   * Source of the SDK client. It is asked for a value on every injectMembers call, so whether
   * instances are shared depends on how the provider itself is scoped.
   */
  private final Provider<AccessSdkClient> accessSdkClientProvider;

  private final Provider<PermissionProvider> permissionProvider;

  private final Provider<DeviceStatusRepository> deviceStatusRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<WorkManager> workManagerProvider;

  public AppApplication_MembersInjector(Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<DeviceStatusRepository> deviceStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsProvider> analyticsProvider, Provider<WorkManager> workManagerProvider) {
    this.accessSdkClientProvider = accessSdkClientProvider;
    this.permissionProvider = permissionProvider;
    this.deviceStatusRepositoryProvider = deviceStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only stores them; no get is
   * called, so nothing is built until injectMembers runs.
   */
  public static MembersInjector<AppApplication> create(
      Provider<AccessSdkClient> accessSdkClientProvider,
      Provider<PermissionProvider> permissionProvider,
      Provider<DeviceStatusRepository> deviceStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsProvider> analyticsProvider, Provider<WorkManager> workManagerProvider) {
    return new AppApplication_MembersInjector(accessSdkClientProvider, permissionProvider, deviceStatusRepositoryProvider, userRepositoryProvider, analyticsProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(AppApplication instance) {
    // Fields are written in this fixed order, with one get per provider per call. If a provider
    // throws, the fields after it stay unset and the earlier ones keep their new values.
    injectAccessSdkClient(instance, accessSdkClientProvider.get());
    injectPermissionProvider(instance, permissionProvider.get());
    injectDeviceStatusRepository(instance, deviceStatusRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsProvider(instance, analyticsProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * The annotation names the exact AppApplication field this setter writes, which lets tooling
   * link the method to that field.
   */
  @InjectedFieldSignature("com.tornedor.access.AppApplication.accessSdkClient")
  public static void injectAccessSdkClient(AppApplication instance, AccessSdkClient accessSdkClient) {
    instance.accessSdkClient = accessSdkClient;
  }

  @InjectedFieldSignature("com.tornedor.access.AppApplication.permissionProvider")
  public static void injectPermissionProvider(AppApplication instance,
      PermissionProvider permissionProvider) {
    instance.permissionProvider = permissionProvider;
  }

  @InjectedFieldSignature("com.tornedor.access.AppApplication.deviceStatusRepository")
  public static void injectDeviceStatusRepository(AppApplication instance,
      DeviceStatusRepository deviceStatusRepository) {
    instance.deviceStatusRepository = deviceStatusRepository;
  }

  @InjectedFieldSignature("com.tornedor.access.AppApplication.userRepository")
  public static void injectUserRepository(AppApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.tornedor.access.AppApplication.analyticsProvider")
  public static void injectAnalyticsProvider(AppApplication instance,
      AnalyticsProvider analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  @InjectedFieldSignature("com.tornedor.access.AppApplication.workManager")
  public static void injectWorkManager(AppApplication instance, WorkManager workManager) {
    // Assigns without a null check, so a null argument leaves the field null.
    instance.workManager = workManager;
  }
}

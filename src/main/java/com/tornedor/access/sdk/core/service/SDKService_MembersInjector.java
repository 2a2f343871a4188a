/*
 * Fills the dependency fields of an SDKService that already exists, rather than constructing one
 * as the factories in this package do. The injector stores eight providers. injectMembers resolves
 * each in turn and assigns it through a static inject method that writes straight into the
 * matching SDKService field. Those fields must therefore be visible from this package. The service
 * must be injected before it reads any of these fields; until then it sees null.
 */
package com.tornedor.access.sdk.core.service;

import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.SessionRepository;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;
import com.tornedor.access.sdk.util.notification.NotificationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SDKService_MembersInjector implements MembersInjector<SDKService> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  private final Provider<NotificationProvider> notificationProvider;

  private final Provider<BleScanner> bleScannerProvider;

  private final Provider<BleAdvertiser> bleAdvertiserProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // serviceScope is the only CoroutineScope here. TerminalSdkUseCase_Factory also takes a
  // serviceScopeProvider, so the service and that use case share one scope only if both are wired
  // to the same scoped binding.
  private final Provider<CoroutineScope> serviceScopeProvider;

  public SDKService_MembersInjector(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BleAdvertiser> bleAdvertiserProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> serviceScopeProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.notificationProvider = notificationProvider;
    this.bleScannerProvider = bleScannerProvider;
    this.bleAdvertiserProvider = bleAdvertiserProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serviceScopeProvider = serviceScopeProvider;
  }

  // Returned as the MembersInjector interface, so callers depend only on injectMembers. All eight
  // provider types are distinct, so a misordered argument list fails to compile.
  public static MembersInjector<SDKService> create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<NotificationProvider> notificationProvider,
      Provider<BleScanner> bleScannerProvider, Provider<BleAdvertiser> bleAdvertiserProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<CoroutineScope> serviceScopeProvider) {
    return new SDKService_MembersInjector(sessionRepositoryProvider, internalConfigProvider, serviceListenerRepositoryProvider, notificationProvider, bleScannerProvider, bleAdvertiserProvider, dispatcherProvider, serviceScopeProvider);
  }

  @Override
  public void injectMembers(SDKService instance) {
    injectSessionRepository(instance, sessionRepositoryProvider.get());
    injectInternalConfigProvider(instance, internalConfigProvider.get());
    injectServiceListenerRepository(instance, serviceListenerRepositoryProvider.get());
    injectNotificationProvider(instance, notificationProvider.get());
    injectBleScanner(instance, bleScannerProvider.get());
    injectBleAdvertiser(instance, bleAdvertiserProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectServiceScope(instance, serviceScopeProvider.get());
  }

  public static void injectSessionRepository(SDKService instance,
      SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectInternalConfigProvider(SDKService instance,
      InternalConfigProvider internalConfigProvider) {
    instance.internalConfigProvider = internalConfigProvider;
  }

  public static void injectServiceListenerRepository(SDKService instance,
      ServiceListenerRepository serviceListenerRepository) {
    instance.serviceListenerRepository = serviceListenerRepository;
  }

  public static void injectNotificationProvider(SDKService instance,
      NotificationProvider notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectBleScanner(SDKService instance, BleScanner bleScanner) {
    instance.bleScanner = bleScanner;
  }

  public static void injectBleAdvertiser(SDKService instance, BleAdvertiser bleAdvertiser) {
    instance.bleAdvertiser = bleAdvertiser;
  }

  public static void injectDispatcherProvider(SDKService instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  // Writes the field directly with no null check, so a null from the provider is stored as it is.
  public static void injectServiceScope(SDKService instance, CoroutineScope serviceScope) {
    instance.serviceScope = serviceScope;
  }
}

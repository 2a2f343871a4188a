/*
 * Supplies ScanResultHandler instances from six providers covering scan configuration, presence
 * and session state, listeners, internal config and radar parsing. create() stores the providers
 * without resolving them. Each get() resolves all six in constructor order and passes them to
 * newInstance, which calls the constructor. The handler is itself a dependency of
 * BleScanner_Factory, so resolving a BleScanner triggers this get() whenever its ScanResultHandler
 * provider is backed by this factory.
 */
package com.tornedor.access.sdk.core.service;

import com.tornedor.access.sdk.core.SessionController;
import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ScanResultHandler_Factory implements Factory<ScanResultHandler> {
  private final Provider<ScanConfigProvider> scanConfigProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  // SessionController is also required by TerminalSdkUseCase_Factory. Whether the handler and that
  // use case see the same controller depends on how that binding is scoped.
  private final Provider<SessionController> sessionControllerProvider;

  private final Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

  private final Provider<InternalConfigProvider> internalConfigProvider;

  // RadarResultParser_Factory.get() returns a new parser on each call, so unless the binding is
  // scoped, each handler gets its own parser.
  private final Provider<RadarResultParser> radarResultParserProvider;

  public ScanResultHandler_Factory(Provider<ScanConfigProvider> scanConfigProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<RadarResultParser> radarResultParserProvider) {
    this.scanConfigProvider = scanConfigProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.serviceListenerRepositoryProvider = serviceListenerRepositoryProvider;
    this.internalConfigProvider = internalConfigProvider;
    this.radarResultParserProvider = radarResultParserProvider;
  }

  @Override
  public ScanResultHandler get() {
    // All six types are distinct, so the compiler checks the argument order here and in
    // newInstance.
    return newInstance(scanConfigProvider.get(), presenceRepositoryProvider.get(), sessionControllerProvider.get(), serviceListenerRepositoryProvider.get(), internalConfigProvider.get(), radarResultParserProvider.get());
  }

  public static ScanResultHandler_Factory create(Provider<ScanConfigProvider> scanConfigProvider,
      Provider<PresenceRepository> presenceRepositoryProvider,
      Provider<SessionController> sessionControllerProvider,
      Provider<ServiceListenerRepository> serviceListenerRepositoryProvider,
      Provider<InternalConfigProvider> internalConfigProvider,
      Provider<RadarResultParser> radarResultParserProvider) {
    return new ScanResultHandler_Factory(scanConfigProvider, presenceRepositoryProvider, sessionControllerProvider, serviceListenerRepositoryProvider, internalConfigProvider, radarResultParserProvider);
  }

  public static ScanResultHandler newInstance(ScanConfigProvider scanConfigProvider,
      PresenceRepository presenceRepository, SessionController sessionController,
      ServiceListenerRepository serviceListenerRepository,
      InternalConfigProvider internalConfigProvider, RadarResultParser radarResultParser) {
    return new ScanResultHandler(scanConfigProvider, presenceRepository, sessionController, serviceListenerRepository, internalConfigProvider, radarResultParser);
  }
}

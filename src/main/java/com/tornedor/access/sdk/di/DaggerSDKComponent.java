/*
 * Builds and wires the SDK's object graph from one Android Context: storage, network, crypto, BLE
 * and use-case objects are each made from the providers of what they depend on. initialize() sets
 * up one Provider per dependency, in an order where every provider is assigned before any later
 * provider that takes it as input. Nearly all providers are wrapped in DoubleCheck, so each object
 * is created on its first get() and then reused for the life of the component. The public
 * accessors hand out these shared objects, and inject() fills an SDKService's fields from the same
 * providers. The two CoroutineScope providers are not cached here, so each request for a scope
 * calls the module method again.
 */
package com.tornedor.access.sdk.di;

import android.content.Context;

import com.tornedor.access.sdk.api.ApiFactory;
import com.tornedor.access.sdk.api.ApiFactory_Factory;
import com.tornedor.access.sdk.core.CheckAndRefreshPresence;
import com.tornedor.access.sdk.core.CheckAndRefreshPresence_Factory;
import com.tornedor.access.sdk.core.CheckAndRefreshSelfPresenceUseCase;
import com.tornedor.access.sdk.core.CheckAndRefreshSelfPresenceUseCase_Factory;
import com.tornedor.access.sdk.core.CleanPresenceAndSessionUseCase;
import com.tornedor.access.sdk.core.CleanPresenceAndSessionUseCase_Factory;
import com.tornedor.access.sdk.core.ClearSdkCacheUseCase;
import com.tornedor.access.sdk.core.ClearSdkCacheUseCase_Factory;
import com.tornedor.access.sdk.core.EnqueueUserCommandUseCase;
import com.tornedor.access.sdk.core.EnqueueUserCommandUseCase_Factory;
import com.tornedor.access.sdk.core.HealthResultParser;
import com.tornedor.access.sdk.core.HealthResultParser_Factory;
import com.tornedor.access.sdk.core.InitSdkUseCase;
import com.tornedor.access.sdk.core.InitSdkUseCase_Factory;
import com.tornedor.access.sdk.core.PostLocalReceiptsUseCase;
import com.tornedor.access.sdk.core.PostLocalReceiptsUseCase_Factory;
import com.tornedor.access.sdk.core.PostReaderAndSaveCommandTokenUseCase;
import com.tornedor.access.sdk.core.PostReaderAndSaveCommandTokenUseCase_Factory;
import com.tornedor.access.sdk.core.PostReceiptOrCacheUseCase;
import com.tornedor.access.sdk.core.PostReceiptOrCacheUseCase_Factory;
import com.tornedor.access.sdk.core.PrefetchUseCase;
import com.tornedor.access.sdk.core.PrefetchUseCase_Factory;
import com.tornedor.access.sdk.core.SdkTimedJobRunner;
import com.tornedor.access.sdk.core.SdkTimedJobRunner_Factory;
import com.tornedor.access.sdk.core.SessionController;
import com.tornedor.access.sdk.core.SessionController_Factory;
import com.tornedor.access.sdk.core.TerminalSdkUseCase;
import com.tornedor.access.sdk.core.TerminalSdkUseCase_Factory;
import com.tornedor.access.sdk.core.UpdateReaderHealthAndPostUseCase;
import com.tornedor.access.sdk.core.UpdateReaderHealthAndPostUseCase_Factory;
import com.tornedor.access.sdk.core.service.AdvertiseConfigProvider;
import com.tornedor.access.sdk.core.service.AdvertiseConfigProvider_Factory;
import com.tornedor.access.sdk.core.service.BleAdvertiser;
import com.tornedor.access.sdk.core.service.BleAdvertiser_Factory;
import com.tornedor.access.sdk.core.service.BleScanner;
import com.tornedor.access.sdk.core.service.BleScanner_Factory;
import com.tornedor.access.sdk.core.service.RadarResultParser;
import com.tornedor.access.sdk.core.service.RadarResultParser_Factory;
import com.tornedor.access.sdk.core.service.SDKService;
import com.tornedor.access.sdk.core.service.SDKService_MembersInjector;
import com.tornedor.access.sdk.core.service.ScanConfigProvider;
import com.tornedor.access.sdk.core.service.ScanConfigProvider_Factory;
import com.tornedor.access.sdk.core.service.ScanResultHandler;
import com.tornedor.access.sdk.core.service.ScanResultHandler_Factory;
import com.tornedor.access.sdk.core.service.usecases.StartServiceUseCase;
import com.tornedor.access.sdk.core.service.usecases.StartServiceUseCase_Factory;
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase;
import com.tornedor.access.sdk.core.service.usecases.StopServiceUseCase_Factory;
import com.tornedor.access.sdk.data.CommandRepository;
import com.tornedor.access.sdk.data.CommandRepository_Factory;
import com.tornedor.access.sdk.data.InternalConfigProvider;
import com.tornedor.access.sdk.data.InternalConfigProvider_Factory;
import com.tornedor.access.sdk.data.OAuthTokenStore;
import com.tornedor.access.sdk.data.OAuthTokenStore_Factory;
import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.PresenceRepository_Factory;
import com.tornedor.access.sdk.data.ReaderRepository;
import com.tornedor.access.sdk.data.ReaderRepository_Factory;
import com.tornedor.access.sdk.data.ReaderStatusRepository;
import com.tornedor.access.sdk.data.ReaderStatusRepository_Factory;
import com.tornedor.access.sdk.data.ReceiptRepository;
import com.tornedor.access.sdk.data.ReceiptRepository_Factory;
import com.tornedor.access.sdk.data.SelfPresenceRepository;
import com.tornedor.access.sdk.data.SelfPresenceRepository_Factory;
import com.tornedor.access.sdk.data.SessionRepository;
import com.tornedor.access.sdk.data.SessionRepository_Factory;
import com.tornedor.access.sdk.data.UserRepository;
import com.tornedor.access.sdk.data.UserRepository_Factory;
import com.tornedor.access.sdk.data.cache.CachePreferences;
import com.tornedor.access.sdk.data.cache.CachePreferences_Factory;
import com.tornedor.access.sdk.data.cache.SDKDatabase;
import com.tornedor.access.sdk.data.cache.command.CommandDataSource;
import com.tornedor.access.sdk.data.cache.command.CommandDataSource_Factory;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDao;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDataSource;
import com.tornedor.access.sdk.data.cache.health.ReaderCommandDataSource_Factory;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusDao;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusLocalDataSource;
import com.tornedor.access.sdk.data.cache.health.ReaderStatusLocalDataSource_Factory;
import com.tornedor.access.sdk.data.cache.presence.CapabilityEntityDao;
import com.tornedor.access.sdk.data.cache.presence.CapabilityLocalDatasource;
import com.tornedor.access.sdk.data.cache.presence.CapabilityLocalDatasource_Factory;
import com.tornedor.access.sdk.data.cache.presence.GrantEntityDao;
import com.tornedor.access.sdk.data.cache.presence.GrantLocalDatasource;
import com.tornedor.access.sdk.data.cache.presence.GrantLocalDatasource_Factory;
import com.tornedor.access.sdk.data.cache.presence.InternalPresenceLocalDataSource;
import com.tornedor.access.sdk.data.cache.presence.InternalPresenceLocalDataSource_Factory;
import com.tornedor.access.sdk.data.cache.presence.SDKInternalPresenceDao;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptDao;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptLocalDatasource;
import com.tornedor.access.sdk.data.cache.receipt.ReceiptLocalDatasource_Factory;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceDao;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceLocalDataSource;
import com.tornedor.access.sdk.data.cache.selfpresence.SelfPresenceLocalDataSource_Factory;
import com.tornedor.access.sdk.data.cache.session.SessionDataSource;
import com.tornedor.access.sdk.data.cache.session.SessionDataSource_Factory;
import com.tornedor.access.sdk.data.network.health.HealthNetwork;
import com.tornedor.access.sdk.data.network.health.HealthNetwork_Factory;
import com.tornedor.access.sdk.data.network.oauth.OAuthNetwork;
import com.tornedor.access.sdk.data.network.oauth.OAuthNetwork_Factory;
import com.tornedor.access.sdk.data.network.presence.PresenceNetwork;
import com.tornedor.access.sdk.data.network.presence.PresenceNetwork_Factory;
import com.tornedor.access.sdk.data.network.reader.ReaderNetwork;
import com.tornedor.access.sdk.data.network.reader.ReaderNetwork_Factory;
import com.tornedor.access.sdk.data.network.receipt.ReceiptNetwork;
import com.tornedor.access.sdk.data.network.receipt.ReceiptNetwork_Factory;
import com.tornedor.access.sdk.data.network.report.ReportNetwork;
import com.tornedor.access.sdk.data.network.report.ReportNetwork_Factory;
import com.tornedor.access.sdk.data.network.selfpresence.SelfPresenceNetwork;
import com.tornedor.access.sdk.data.network.selfpresence.SelfPresenceNetwork_Factory;
import com.tornedor.access.sdk.data.network.user.UserNetwork;
import com.tornedor.access.sdk.data.network.user.UserNetwork_Factory;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerDataSource;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerDataSource_Factory;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository;
import com.tornedor.access.sdk.data.servicelistener.ServiceListenerRepository_Factory;
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModule;
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModuleImpl;
import com.tornedor.access.sdk.sdkinterfaces.reader.ReaderModuleImpl_Factory;
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModule;
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModuleImpl;
import com.tornedor.access.sdk.sdkinterfaces.setting.SettingModuleImpl_Factory;
import com.tornedor.access.sdk.sdkinterfaces.user.UserModule;
import com.tornedor.access.sdk.sdkinterfaces.user.UserModuleImpl;
import com.tornedor.access.sdk.sdkinterfaces.user.UserModuleImpl_Factory;
import com.tornedor.access.sdk.util.PermissionProvider;
import com.tornedor.access.sdk.util.PermissionProvider_Factory;
import com.tornedor.access.sdk.util.crypto.CryptoKeyDatasource;
import com.tornedor.access.sdk.util.crypto.CryptoKeyDatasource_Factory;
import com.tornedor.access.sdk.util.crypto.CryptoProvider;
import com.tornedor.access.sdk.util.crypto.CryptoProvider_Factory;
import com.tornedor.access.sdk.util.crypto.KeystoreProvider;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;
import com.tornedor.access.sdk.util.log.LogEntityDao;
import com.tornedor.access.sdk.util.log.LogRepository;
import com.tornedor.access.sdk.util.log.LogRepository_Factory;
import com.tornedor.access.sdk.util.log.UploadFeedbackUseCase;
import com.tornedor.access.sdk.util.log.UploadFeedbackUseCase_Factory;
import com.tornedor.access.sdk.util.notification.NotificationProvider;
import com.tornedor.access.sdk.util.notification.NotificationProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only the static entry point factory(); the private constructor below means the class
 * itself is never instantiated.
 */
public final class DaggerSDKComponent {
  private DaggerSDKComponent() {
  }

  /**
   * Returns a new, stateless Factory on every call; each component it creates is independent of
   * the others.
   */
  public static SDKComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds one component per create() call, each with its own fresh SDKModule and its own set of
   * cached objects.
   */
  private static final class Factory implements SDKComponent.Factory {
    @Override
    public SDKComponent create(Context context) {
      // Rejects a null Context with a NullPointerException before any wiring happens, so a
      // component never exists whose context provider would hand out null.
      Preconditions.checkNotNull(context);
      // Calling create() twice yields two components whose cached objects are separate. For
      // example, userModule() on each returns two different UserModuleImpl instances, each built
      // on its own SDKDatabase and ApiFactory provider chain.
      return new SDKComponentImpl(new SDKModule(), context);
    }
  }

  /**
   * Keeps one Provider field per dependency. The fields are assigned only inside initialize(),
   * which runs once from the constructor, and are never reassigned afterwards.
   */
  private static final class SDKComponentImpl implements SDKComponent {
    private final SDKComponentImpl self = this;

    /**
     * Kept only for injectSDKService, which calls the module's service-scope method directly.
     * initialize() works from its parameter instead of this field.
     */
    private final SDKModule sdkModule;

    /**
     * Wraps the single Context passed to create(), and every get() returns that same object. It
     * feeds CachePreferences, the keystore, the database, notifications, permissions, the BLE
     * classes and the start/stop service use cases.
     */
    private Provider<Context> contextProvider;

    private Provider<SessionDataSource> sessionDataSourceProvider;

    private Provider<SessionRepository> sessionRepositoryProvider;

    private Provider<CachePreferences> cachePreferencesProvider;

    private Provider<KeystoreProvider> providesKeystoreProvider$accessSdk_releaseProvider;

    private Provider<OAuthTokenStore> oAuthTokenStoreProvider;

    private Provider<ServiceListenerDataSource> serviceListenerDataSourceProvider;

    private Provider<ServiceListenerRepository> serviceListenerRepositoryProvider;

    private Provider<StopServiceUseCase> stopServiceUseCaseProvider;

    /**
     * Every network class and InternalConfigProvider is built from this one cached ApiFactory, so
     * they all share the same OAuthTokenStore, ServiceListenerRepository, StopServiceUseCase and
     * CachePreferences behind it.
     */
    private Provider<ApiFactory> apiFactoryProvider;

    private Provider<InternalConfigProvider> internalConfigProvider;

    private Provider<NotificationProvider> notificationProvider;

    /**
     * Holds one database per component. Every DAO provider in initialize() derives its DAO from
     * this provider, so all local data sources read and write through the same database object.
     */
    private Provider<SDKDatabase> providesSDKDatabaseProvider;

    private Provider<SDKInternalPresenceDao> providesSDKInternalPresenceDao$accessSdk_releaseProvider;

    private Provider<InternalPresenceLocalDataSource> internalPresenceLocalDataSourceProvider;

    private Provider<PresenceNetwork> presenceNetworkProvider;

    private Provider<GrantEntityDao> providesGrantEntityDao$accessSdk_releaseProvider;

    private Provider<GrantLocalDatasource> grantLocalDatasourceProvider;

    private Provider<CapabilityEntityDao> providesCapabilityEntityDao$accessSdk_releaseProvider;

    private Provider<CapabilityLocalDatasource> capabilityLocalDatasourceProvider;

    private Provider<PresenceRepository> presenceRepositoryProvider;

    private Provider<CommandDataSource> commandDataSourceProvider;

    private Provider<CommandRepository> commandRepositoryProvider;

    /**
     * Unlike most fields, this provider is not wrapped in DoubleCheck. Each get() runs the module
     * method again, so whether two consumers share one service scope depends on SDKModule, not on
     * this class.
     */
    private Provider<CoroutineScope> providesServiceCoroutineScope$accessSdk_releaseProvider;

    private Provider<CryptoKeyDatasource> cryptoKeyDatasourceProvider;

    private Provider<CryptoProvider> cryptoProvider;

    private Provider<DispatcherProvider> providesDispatcherProvider$accessSdk_releaseProvider;

    private Provider<ReceiptNetwork> receiptNetworkProvider;

    private Provider<ReceiptDao> provideReceiptDao$accessSdk_releaseProvider;

    private Provider<ReceiptLocalDatasource> receiptLocalDatasourceProvider;

    private Provider<ReceiptRepository> receiptRepositoryProvider;

    /**
     * Uses the same uncached pattern for the SDK-wide scope. Consumers such as the use cases, the
     * module implementations and SdkTimedJobRunner receive the provider, not a fixed scope.
     */
    private Provider<CoroutineScope> providesSDKCoroutineScope$accessSdk_releaseProvider;

    private Provider<PostReceiptOrCacheUseCase> postReceiptOrCacheUseCaseProvider;

    private Provider<ReaderStatusDao> provideHealthDao$accessSdk_releaseProvider;

    private Provider<ReaderStatusLocalDataSource> readerStatusLocalDataSourceProvider;

    private Provider<HealthResultParser> healthResultParserProvider;

    private Provider<HealthNetwork> healthNetworkProvider;

    private Provider<ReaderCommandDao> provideReaderCommandDao$accessSdk_releaseProvider;

    private Provider<ReaderCommandDataSource> readerCommandDataSourceProvider;

    private Provider<ReaderStatusRepository> readerStatusRepositoryProvider;

    private Provider<UserNetwork> userNetworkProvider;

    private Provider<OAuthNetwork> oAuthNetworkProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<PrefetchUseCase> prefetchUseCaseProvider;

    private Provider<UpdateReaderHealthAndPostUseCase> updateReaderHealthAndPostUseCaseProvider;

    private Provider<CheckAndRefreshPresence> checkAndRefreshPresenceProvider;

    private Provider<CleanPresenceAndSessionUseCase> cleanPresenceAndSessionUseCaseProvider;

    private Provider<ReaderNetwork> readerNetworkProvider;

    private Provider<ReaderRepository> readerRepositoryProvider;

    private Provider<PostReaderAndSaveCommandTokenUseCase> postReaderAndSaveCommandTokenUseCaseProvider;

    /**
     * SessionController has the longest dependency list in the graph. ScanResultHandler,
     * InitSdkUseCase, TerminalSdkUseCase and EnqueueUserCommandUseCase all receive this one cached
     * instance, so any state it keeps is seen by all of them.
     */
    private Provider<SessionController> sessionControllerProvider;

    private Provider<RadarResultParser> radarResultParserProvider;

    private Provider<ScanResultHandler> scanResultHandlerProvider;

    private Provider<ScanConfigProvider> scanConfigProvider;

    private Provider<BleScanner> bleScannerProvider;

    private Provider<AdvertiseConfigProvider> advertiseConfigProvider;

    private Provider<BleAdvertiser> bleAdvertiserProvider;

    private Provider<SelfPresenceDao> provideSelfPresenceDao$accessSdk_releaseProvider;

    private Provider<SelfPresenceLocalDataSource> selfPresenceLocalDataSourceProvider;

    private Provider<SelfPresenceNetwork> selfPresenceNetworkProvider;

    private Provider<SelfPresenceRepository> selfPresenceRepositoryProvider;

    private Provider<ClearSdkCacheUseCase> clearSdkCacheUseCaseProvider;

    private Provider<UserModuleImpl> userModuleImplProvider;

    private Provider<ReaderModuleImpl> readerModuleImplProvider;

    private Provider<LogEntityDao> provideLogEntityDao$accessSdk_releaseProvider;

    private Provider<ReportNetwork> reportNetworkProvider;

    private Provider<LogRepository> logRepositoryProvider;

    private Provider<PermissionProvider> permissionProvider;

    private Provider<UploadFeedbackUseCase> uploadFeedbackUseCaseProvider;

    private Provider<SettingModuleImpl> settingModuleImplProvider;

    private Provider<StartServiceUseCase> startServiceUseCaseProvider;

    private Provider<CheckAndRefreshSelfPresenceUseCase> checkAndRefreshSelfPresenceUseCaseProvider;

    private Provider<PostLocalReceiptsUseCase> postLocalReceiptsUseCaseProvider;

    private Provider<SdkTimedJobRunner> sdkTimedJobRunnerProvider;

    private Provider<InitSdkUseCase> initSdkUseCaseProvider;

    private Provider<TerminalSdkUseCase> terminalSdkUseCaseProvider;

    private Provider<EnqueueUserCommandUseCase> enqueueUserCommandUseCaseProvider;

    /**
     * Stores the module for later use by injectSDKService, then builds every provider. No
     * dependency object is created yet, only the provider wrappers.
     */
    private SDKComponentImpl(SDKModule sdkModuleParam, Context contextParam) {
      this.sdkModule = sdkModuleParam;
      initialize(sdkModuleParam, contextParam);

    }

    /**
     * Each create(...) call reads the current value of the provider fields passed to it, and Java
     * passes null for a field not yet assigned. Moving a line above the line that sets a provider
     * it uses would therefore leave that consumer holding null, which fails on its first get().
     * Declaration order of the fields does not matter: scanConfigProvider is declared late but
     * assigned early, and only assignment order counts.
     */
    private void initialize(final SDKModule sdkModuleParam, final Context contextParam) {
      // InstanceFactory returns the given Context unchanged on every get(). It needs no caching
      // because nothing is constructed.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck creates the object on the first get(), stores it and returns the stored object
      // from then on. It locks so that concurrent first calls still produce a single instance.
      this.sessionDataSourceProvider = DoubleCheck.provider(SessionDataSource_Factory.create());
      this.sessionRepositoryProvider = DoubleCheck.provider(SessionRepository_Factory.create(sessionDataSourceProvider));
      this.cachePreferencesProvider = DoubleCheck.provider(CachePreferences_Factory.create(contextProvider));
      // The same cached KeystoreProvider goes to OAuthTokenStore here and to CryptoKeyDatasource
      // below, so token storage and crypto keys share one keystore wrapper.
      this.providesKeystoreProvider$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvidesKeystoreProvider$accessSdk_releaseFactory.create(sdkModuleParam, contextProvider));
      this.oAuthTokenStoreProvider = DoubleCheck.provider(OAuthTokenStore_Factory.create(cachePreferencesProvider, providesKeystoreProvider$accessSdk_releaseProvider));
      this.serviceListenerDataSourceProvider = DoubleCheck.provider(ServiceListenerDataSource_Factory.create());
      this.serviceListenerRepositoryProvider = DoubleCheck.provider(ServiceListenerRepository_Factory.create(serviceListenerDataSourceProvider));
      this.stopServiceUseCaseProvider = DoubleCheck.provider(StopServiceUseCase_Factory.create(contextProvider));
      // ApiFactory takes the token store, listener repository, stop-service use case and
      // preferences, so all four providers must already be set above this line.
      this.apiFactoryProvider = DoubleCheck.provider(ApiFactory_Factory.create(oAuthTokenStoreProvider, serviceListenerRepositoryProvider, stopServiceUseCaseProvider, cachePreferencesProvider));
      this.internalConfigProvider = DoubleCheck.provider(InternalConfigProvider_Factory.create(apiFactoryProvider));
      this.notificationProvider = DoubleCheck.provider(NotificationProvider_Factory.create(contextProvider, internalConfigProvider));
      // Assigned here, well before its consumers ScanResultHandler and BleScanner near the end,
      // which satisfies the assign-before-use rule.
      this.scanConfigProvider = DoubleCheck.provider(ScanConfigProvider_Factory.create());
      this.providesSDKDatabaseProvider = DoubleCheck.provider(SDKModule_ProvidesSDKDatabaseFactory.create(sdkModuleParam, contextProvider));
      // All DAO providers follow this shape: module method plus the shared database provider. The
      // database is therefore opened, if at all, on the first DAO request, not when the component
      // is built.
      this.providesSDKInternalPresenceDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvidesSDKInternalPresenceDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.internalPresenceLocalDataSourceProvider = DoubleCheck.provider(InternalPresenceLocalDataSource_Factory.create(providesSDKInternalPresenceDao$accessSdk_releaseProvider));
      this.presenceNetworkProvider = DoubleCheck.provider(PresenceNetwork_Factory.create(apiFactoryProvider));
      this.providesGrantEntityDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvidesGrantEntityDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.grantLocalDatasourceProvider = DoubleCheck.provider(GrantLocalDatasource_Factory.create(providesGrantEntityDao$accessSdk_releaseProvider));
      this.providesCapabilityEntityDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvidesCapabilityEntityDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.capabilityLocalDatasourceProvider = DoubleCheck.provider(CapabilityLocalDatasource_Factory.create(providesCapabilityEntityDao$accessSdk_releaseProvider));
      // PresenceRepository combines the local presence store, the presence network, grants and
      // capabilities. It is the most widely shared object here, used by prefetch, session, scan
      // handling, the reader module, cache clearing and feedback upload.
      this.presenceRepositoryProvider = DoubleCheck.provider(PresenceRepository_Factory.create(internalPresenceLocalDataSourceProvider, presenceNetworkProvider, grantLocalDatasourceProvider, capabilityLocalDatasourceProvider));
      this.commandDataSourceProvider = DoubleCheck.provider(CommandDataSource_Factory.create());
      this.commandRepositoryProvider = DoubleCheck.provider(CommandRepository_Factory.create(commandDataSourceProvider));
      // Not wrapped in DoubleCheck; see the note on the field. SessionController, BleScanner and
      // TerminalSdkUseCase receive this provider.
      this.providesServiceCoroutineScope$accessSdk_releaseProvider = SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory.create(sdkModuleParam);
      // CryptoKeyDatasource reuses the same CachePreferences and KeystoreProvider instances as
      // OAuthTokenStore. CryptoProvider on the next line wraps it and is shared by prefetch,
      // session, presence refresh, BLE advertising and init.
      this.cryptoKeyDatasourceProvider = DoubleCheck.provider(CryptoKeyDatasource_Factory.create(cachePreferencesProvider, providesKeystoreProvider$accessSdk_releaseProvider));
      this.cryptoProvider = DoubleCheck.provider(CryptoProvider_Factory.create(cryptoKeyDatasourceProvider));
      this.providesDispatcherProvider$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvidesDispatcherProvider$accessSdk_releaseFactory.create(sdkModuleParam));
      this.receiptNetworkProvider = DoubleCheck.provider(ReceiptNetwork_Factory.create(apiFactoryProvider));
      this.provideReceiptDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideReceiptDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.receiptLocalDatasourceProvider = DoubleCheck.provider(ReceiptLocalDatasource_Factory.create(provideReceiptDao$accessSdk_releaseProvider));
      // ReceiptRepository pairs the receipt network with the local receipt store.
      // PostReceiptOrCacheUseCase and PostLocalReceiptsUseCase both receive this same instance.
      this.receiptRepositoryProvider = DoubleCheck.provider(ReceiptRepository_Factory.create(receiptNetworkProvider, receiptLocalDatasourceProvider));
      this.providesSDKCoroutineScope$accessSdk_releaseProvider = SDKModule_ProvidesSDKCoroutineScope$accessSdk_releaseFactory.create(sdkModuleParam);
      this.postReceiptOrCacheUseCaseProvider = DoubleCheck.provider(PostReceiptOrCacheUseCase_Factory.create(receiptRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      this.provideHealthDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideHealthDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.readerStatusLocalDataSourceProvider = DoubleCheck.provider(ReaderStatusLocalDataSource_Factory.create(provideHealthDao$accessSdk_releaseProvider));
      this.healthResultParserProvider = DoubleCheck.provider(HealthResultParser_Factory.create());
      this.healthNetworkProvider = DoubleCheck.provider(HealthNetwork_Factory.create(apiFactoryProvider));
      this.provideReaderCommandDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideReaderCommandDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.readerCommandDataSourceProvider = DoubleCheck.provider(ReaderCommandDataSource_Factory.create(provideReaderCommandDao$accessSdk_releaseProvider));
      // ReaderStatusRepository needs the local status source, the health parser, the health
      // network and the reader command source, so all four are assigned just above it.
      this.readerStatusRepositoryProvider = DoubleCheck.provider(ReaderStatusRepository_Factory.create(readerStatusLocalDataSourceProvider, healthResultParserProvider, healthNetworkProvider, readerCommandDataSourceProvider));
      this.userNetworkProvider = DoubleCheck.provider(UserNetwork_Factory.create(apiFactoryProvider));
      this.oAuthNetworkProvider = DoubleCheck.provider(OAuthNetwork_Factory.create(apiFactoryProvider, internalConfigProvider));
      // UserRepository shares the cached OAuthTokenStore with ApiFactory, so tokens it stores are
      // the ones the API layer reads.
      this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(userNetworkProvider, oAuthTokenStoreProvider, oAuthNetworkProvider));
      // PrefetchUseCase is built once and shared by the health update, cleanup, UserModuleImpl and
      // SdkTimedJobRunner.
      this.prefetchUseCaseProvider = DoubleCheck.provider(PrefetchUseCase_Factory.create(presenceRepositoryProvider, cryptoProvider, userRepositoryProvider, internalConfigProvider));
      // HealthResultParser is passed both here and into ReaderStatusRepository; both receive the
      // same cached parser.
      this.updateReaderHealthAndPostUseCaseProvider = DoubleCheck.provider(UpdateReaderHealthAndPostUseCase_Factory.create(readerStatusRepositoryProvider, prefetchUseCaseProvider, sessionRepositoryProvider, healthResultParserProvider, presenceRepositoryProvider));
      this.checkAndRefreshPresenceProvider = DoubleCheck.provider(CheckAndRefreshPresence_Factory.create(presenceRepositoryProvider, cryptoProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      // CleanPresenceAndSessionUseCase takes the presence, reader status, session and command
      // repositories plus prefetch. It must follow every one of them, including prefetch above.
      this.cleanPresenceAndSessionUseCaseProvider = DoubleCheck.provider(CleanPresenceAndSessionUseCase_Factory.create(presenceRepositoryProvider, readerStatusRepositoryProvider, sessionRepositoryProvider, commandRepositoryProvider, prefetchUseCaseProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      this.readerNetworkProvider = DoubleCheck.provider(ReaderNetwork_Factory.create(apiFactoryProvider));
      this.readerRepositoryProvider = DoubleCheck.provider(ReaderRepository_Factory.create(readerNetworkProvider));
      this.postReaderAndSaveCommandTokenUseCaseProvider = DoubleCheck.provider(PostReaderAndSaveCommandTokenUseCase_Factory.create(readerRepositoryProvider, readerStatusRepositoryProvider));
      // SessionController consumes sixteen providers, the last two assigned just above:
      // readerRepositoryProvider and postReaderAndSaveCommandTokenUseCaseProvider. That is why
      // this line sits after the whole reader, receipt, presence and health chain.
      this.sessionControllerProvider = DoubleCheck.provider(SessionController_Factory.create(contextProvider, sessionRepositoryProvider, commandRepositoryProvider, presenceRepositoryProvider, serviceListenerRepositoryProvider, providesServiceCoroutineScope$accessSdk_releaseProvider, cryptoProvider, providesDispatcherProvider$accessSdk_releaseProvider, internalConfigProvider, postReceiptOrCacheUseCaseProvider, readerStatusRepositoryProvider, updateReaderHealthAndPostUseCaseProvider, checkAndRefreshPresenceProvider, cleanPresenceAndSessionUseCaseProvider, postReaderAndSaveCommandTokenUseCaseProvider, readerRepositoryProvider));
      this.radarResultParserProvider = DoubleCheck.provider(RadarResultParser_Factory.create());
      // ScanResultHandler takes sessionControllerProvider, so it must come after it. Scan handling
      // and the public use cases thus act on the same SessionController instance.
      this.scanResultHandlerProvider = DoubleCheck.provider(ScanResultHandler_Factory.create(scanConfigProvider, presenceRepositoryProvider, sessionControllerProvider, serviceListenerRepositoryProvider, internalConfigProvider, radarResultParserProvider));
      // BleScanner depends on ScanResultHandler, so reaching the scanner through get()
      // transitively creates the session controller and its whole graph.
      this.bleScannerProvider = DoubleCheck.provider(BleScanner_Factory.create(contextProvider, scanConfigProvider, serviceListenerRepositoryProvider, scanResultHandlerProvider, providesServiceCoroutineScope$accessSdk_releaseProvider));
      this.advertiseConfigProvider = DoubleCheck.provider(AdvertiseConfigProvider_Factory.create(cryptoProvider));
      // BleAdvertiser does not depend on SessionController. It needs only the context, crypto, the
      // listener repository and its advertise config.
      this.bleAdvertiserProvider = DoubleCheck.provider(BleAdvertiser_Factory.create(contextProvider, cryptoProvider, serviceListenerRepositoryProvider, advertiseConfigProvider));
      this.provideSelfPresenceDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideSelfPresenceDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.selfPresenceLocalDataSourceProvider = DoubleCheck.provider(SelfPresenceLocalDataSource_Factory.create(provideSelfPresenceDao$accessSdk_releaseProvider));
      this.selfPresenceNetworkProvider = DoubleCheck.provider(SelfPresenceNetwork_Factory.create(apiFactoryProvider));
      this.selfPresenceRepositoryProvider = DoubleCheck.provider(SelfPresenceRepository_Factory.create(selfPresenceLocalDataSourceProvider, selfPresenceNetworkProvider));
      // ClearSdkCacheUseCase clears through the same presence, self-presence, session and command
      // repository instances the rest of the graph uses. What it clears is what those consumers
      // then see.
      this.clearSdkCacheUseCaseProvider = DoubleCheck.provider(ClearSdkCacheUseCase_Factory.create(presenceRepositoryProvider, selfPresenceRepositoryProvider, sessionRepositoryProvider, commandRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      // UserModuleImpl bundles user, prefetch, cache clearing, service stop and crypto. The
      // userModule() accessor returns this one cached instance.
      this.userModuleImplProvider = DoubleCheck.provider(UserModuleImpl_Factory.create(userRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider, providesDispatcherProvider$accessSdk_releaseProvider, prefetchUseCaseProvider, clearSdkCacheUseCaseProvider, stopServiceUseCaseProvider, cryptoProvider));
      this.readerModuleImplProvider = DoubleCheck.provider(ReaderModuleImpl_Factory.create(readerRepositoryProvider, presenceRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider, providesDispatcherProvider$accessSdk_releaseProvider));
      this.provideLogEntityDao$accessSdk_releaseProvider = DoubleCheck.provider(SDKModule_ProvideLogEntityDao$accessSdk_releaseFactory.create(sdkModuleParam, providesSDKDatabaseProvider));
      this.reportNetworkProvider = DoubleCheck.provider(ReportNetwork_Factory.create(apiFactoryProvider));
      // One LogRepository, shared by SdkTimedJobRunner, UploadFeedbackUseCase and the
      // logRepository() accessor.
      this.logRepositoryProvider = DoubleCheck.provider(LogRepository_Factory.create(provideLogEntityDao$accessSdk_releaseProvider, reportNetworkProvider));
      this.permissionProvider = DoubleCheck.provider(PermissionProvider_Factory.create(contextProvider));
      // UploadFeedbackUseCase pulls in presence, user, config and permissions, so
      // SettingModuleImpl on the next line must follow it.
      this.uploadFeedbackUseCaseProvider = DoubleCheck.provider(UploadFeedbackUseCase_Factory.create(contextProvider, providesSDKCoroutineScope$accessSdk_releaseProvider, providesDispatcherProvider$accessSdk_releaseProvider, logRepositoryProvider, presenceRepositoryProvider, userRepositoryProvider, internalConfigProvider, permissionProvider));
      this.settingModuleImplProvider = DoubleCheck.provider(SettingModuleImpl_Factory.create(uploadFeedbackUseCaseProvider));
      this.startServiceUseCaseProvider = DoubleCheck.provider(StartServiceUseCase_Factory.create(contextProvider, internalConfigProvider, serviceListenerRepositoryProvider, userRepositoryProvider, permissionProvider));
      this.checkAndRefreshSelfPresenceUseCaseProvider = DoubleCheck.provider(CheckAndRefreshSelfPresenceUseCase_Factory.create(selfPresenceRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      this.postLocalReceiptsUseCaseProvider = DoubleCheck.provider(PostLocalReceiptsUseCase_Factory.create(receiptRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider));
      // SdkTimedJobRunner is built once, and InitSdkUseCase and TerminalSdkUseCase both receive
      // that same runner. Jobs started through init are therefore on the object terminal acts on.
      this.sdkTimedJobRunnerProvider = DoubleCheck.provider(SdkTimedJobRunner_Factory.create(prefetchUseCaseProvider, checkAndRefreshSelfPresenceUseCaseProvider, logRepositoryProvider, providesSDKCoroutineScope$accessSdk_releaseProvider, postLocalReceiptsUseCaseProvider));
      this.initSdkUseCaseProvider = DoubleCheck.provider(InitSdkUseCase_Factory.create(sdkTimedJobRunnerProvider, sessionControllerProvider, internalConfigProvider, notificationProvider, cryptoProvider, apiFactoryProvider, contextProvider));
      // TerminalSdkUseCase gets both scope providers, SDK and service, together with the shared
      // runner, stop-service use case and SessionController.
      this.terminalSdkUseCaseProvider = DoubleCheck.provider(TerminalSdkUseCase_Factory.create(sdkTimedJobRunnerProvider, stopServiceUseCaseProvider, sessionControllerProvider, internalConfigProvider, providesSDKCoroutineScope$accessSdk_releaseProvider, providesServiceCoroutineScope$accessSdk_releaseProvider));
      // The last provider to be assigned. It depends on config, the command repository and
      // SessionController, all of which are set above.
      this.enqueueUserCommandUseCaseProvider = DoubleCheck.provider(EnqueueUserCommandUseCase_Factory.create(internalConfigProvider, commandRepositoryProvider, sessionControllerProvider));
    }

    @Override
    public void inject(SDKService sdkService) {
      // The service object arrives already constructed, so its dependencies are set into its
      // fields here rather than through a constructor.
      injectSDKService(sdkService);
    }

    @Override
    public UserModule userModule() {
      // The first call builds UserModuleImpl and, through get() calls, everything below it. For
      // example, the UserRepository, UserNetwork, ApiFactory, OAuthTokenStore, CachePreferences
      // and keystore chain. Later calls return that same object.
      return userModuleImplProvider.get();
    }

    @Override
    public ReaderModule readerModule() {
      return readerModuleImplProvider.get();
    }

    @Override
    public SettingModule settingModule() {
      return settingModuleImplProvider.get();
    }

    @Override
    public StartServiceUseCase startServiceUseCase() {
      // Returns the cached StartServiceUseCase, which shares the ServiceListenerRepository,
      // UserRepository and PermissionProvider instances used elsewhere in the graph.
      return startServiceUseCaseProvider.get();
    }

    @Override
    public ServiceListenerRepository serviceListenerRepository() {
      // Returns the cached repository that ApiFactory, SessionController, the scanner, the
      // advertiser and both service use cases also hold, so all of them share one listener store.
      return serviceListenerRepositoryProvider.get();
    }

    @Override
    public InitSdkUseCase initSdkUseCase() {
      return initSdkUseCaseProvider.get();
    }

    @Override
    public StopServiceUseCase stopServiceUseCase() {
      // This is the same StopServiceUseCase instance held inside ApiFactory, UserModuleImpl and
      // TerminalSdkUseCase.
      return stopServiceUseCaseProvider.get();
    }

    @Override
    public TerminalSdkUseCase terminalSdkUseCase() {
      return terminalSdkUseCaseProvider.get();
    }

    @Override
    public EnqueueUserCommandUseCase enqueueUserCommandUseCase() {
      return enqueueUserCommandUseCaseProvider.get();
    }

    @Override
    public LogRepository logRepository() {
      // Returns the cached LogRepository that SdkTimedJobRunner and the feedback upload also write
      // through.
      return logRepositoryProvider.get();
    }

    /**
     * Each get() here creates its object on first use. bleScannerProvider.get() builds
     * ScanResultHandler, then SessionController and its sixteen dependencies, so the first inject
     * can construct most of the graph. Fields are set in the order shown, and the same instance
     * that was passed in is returned.
     */
    private SDKService injectSDKService(SDKService instance) {
      SDKService_MembersInjector.injectSessionRepository(instance, sessionRepositoryProvider.get());
      SDKService_MembersInjector.injectInternalConfigProvider(instance, internalConfigProvider.get());
      SDKService_MembersInjector.injectServiceListenerRepository(instance, serviceListenerRepositoryProvider.get());
      SDKService_MembersInjector.injectNotificationProvider(instance, notificationProvider.get());
      SDKService_MembersInjector.injectBleScanner(instance, bleScannerProvider.get());
      SDKService_MembersInjector.injectBleAdvertiser(instance, bleAdvertiserProvider.get());
      SDKService_MembersInjector.injectDispatcherProvider(instance, providesDispatcherProvider$accessSdk_releaseProvider.get());
      // Calls the module's scope method directly rather than through
      // providesServiceCoroutineScope$accessSdk_releaseProvider. No DoubleCheck cache lies on
      // either path, so the scope comes from SDKModule at this call.
      SDKService_MembersInjector.injectServiceScope(instance, SDKModule_ProvidesServiceCoroutineScope$accessSdk_releaseFactory.providesServiceCoroutineScope$accessSdk_release(sdkModule));
      return instance;
    }
  }
}

/*
 * Assembles ReaderModuleImpl from four dependencies: a reader repository, a presence repository, a
 * coroutine scope and a dispatcher provider. The constructor only stores their providers. get()
 * asks each provider for a value and passes the values, in that fixed order, to newInstance, which
 * builds a new ReaderModuleImpl every time. Which CoroutineScope arrives depends on the graph's
 * binding for scopeProvider.
 */
package com.tornedor.access.sdk.sdkinterfaces.reader;

import com.tornedor.access.sdk.data.PresenceRepository;
import com.tornedor.access.sdk.data.ReaderRepository;
import com.tornedor.access.sdk.util.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ReaderModuleImpl_Factory implements Factory<ReaderModuleImpl> {
  private final Provider<ReaderRepository> readerRepositoryProvider;

  private final Provider<PresenceRepository> presenceRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ReaderModuleImpl_Factory(Provider<ReaderRepository> readerRepositoryProvider, Provider<PresenceRepository> presenceRepositoryProvider, Provider<CoroutineScope> scopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.presenceRepositoryProvider = presenceRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ReaderModuleImpl get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked and nothing is constructed.
    return newInstance(readerRepositoryProvider.get(), presenceRepositoryProvider.get(), scopeProvider.get(), dispatcherProviderProvider.get());
  }

  public static ReaderModuleImpl_Factory create(Provider<ReaderRepository> readerRepositoryProvider, Provider<PresenceRepository> presenceRepositoryProvider, Provider<CoroutineScope> scopeProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ReaderModuleImpl_Factory(readerRepositoryProvider, presenceRepositoryProvider, scopeProvider, dispatcherProviderProvider);
  }

  /**
   * Bypasses the providers entirely and adds no null checks of its own.
   */
  public static ReaderModuleImpl newInstance(ReaderRepository readerRepository, PresenceRepository presenceRepository, CoroutineScope scope, DispatcherProvider dispatcherProvider) {
    return new ReaderModuleImpl(readerRepository, presenceRepository, scope, dispatcherProvider);
  }
}

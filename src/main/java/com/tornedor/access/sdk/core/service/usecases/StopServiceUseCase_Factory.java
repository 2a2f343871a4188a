/*
 * Supplies StopServiceUseCase objects for Dagger by reading a Context from its one provider on
 * each get call and passing it to newInstance, which builds a new use case every time.
 */
package com.tornedor.access.sdk.core.service.usecases;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StopServiceUseCase_Factory implements Factory<StopServiceUseCase> {
  private final Provider<Context> contextProvider;

  public StopServiceUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StopServiceUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static StopServiceUseCase_Factory create(Provider<Context> contextProvider) {
    return new StopServiceUseCase_Factory(contextProvider);
  }

  // Lets code that already holds a Context build the use case without going through a provider.
  public static StopServiceUseCase newInstance(Context context) {
    return new StopServiceUseCase(context);
  }
}

/*
 * Constructs AccessSdkClient for Dagger from a Context and a PresenceController. get() pulls the
 * Context first and the PresenceController second, and newInstance calls the constructor with them
 * in that order.
 */
package com.tornedor.access.sdk;

import android.content.Context;

import com.tornedor.access.repo.PresenceController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessSdkClient_Factory implements Factory<AccessSdkClient> {
  private final Provider<Context> contextProvider;

  private final Provider<PresenceController> presenceControllerProvider;

  public AccessSdkClient_Factory(Provider<Context> contextProvider,
      Provider<PresenceController> presenceControllerProvider) {
    this.contextProvider = contextProvider;
    this.presenceControllerProvider = presenceControllerProvider;
  }

  @Override
  public AccessSdkClient get() {
    // This factory keeps no instance, so whether repeated calls share one PresenceController
    // depends on how that provider is bound.
    return newInstance(contextProvider.get(), presenceControllerProvider.get());
  }

  public static AccessSdkClient_Factory create(Provider<Context> contextProvider,
      Provider<PresenceController> presenceControllerProvider) {
    return new AccessSdkClient_Factory(contextProvider, presenceControllerProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static AccessSdkClient newInstance(Context context,
      PresenceController presenceController) {
    return new AccessSdkClient(context, presenceController);
  }
}

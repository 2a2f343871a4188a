/*
 * Supplies GuideViewModel instances for Dagger from providers of a Context, an AnalyticsProvider
 * and a UserRepository. The providers are held, not resolved, until get runs. Each get call
 * resolves all three and passes them to newInstance, which calls the constructor, so every call
 * yields a new view model.
 */
package com.tornedor.access.ui.guide;

import android.content.Context;

import com.tornedor.access.analytics.AnalyticsProvider;
import com.tornedor.access.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GuideViewModel_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GuideViewModel get() {
    // Resolves in constructor parameter order: context, then analytics, then user repository.
    return newInstance(contextProvider.get(), analyticsProvider.get(), userRepositoryProvider.get());
  }

  public static GuideViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GuideViewModel_Factory(contextProvider, analyticsProvider, userRepositoryProvider);
  }

  /**
   * Direct construction that bypasses the providers, for callers already holding all three values.
   */
  public static GuideViewModel newInstance(Context context, AnalyticsProvider analyticsProvider,
      UserRepository userRepository) {
    return new GuideViewModel(context, analyticsProvider, userRepository);
  }
}

/*
 * Creates SessionRepository objects by reading a SessionDataSource from the stored provider on
 * each get call and passing it to newInstance, which runs the repository constructor.
 */
package com.tornedor.access.sdk.data;

import com.tornedor.access.sdk.data.cache.session.SessionDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionDataSource> sessionDataSourceProvider;

  public SessionRepository_Factory(Provider<SessionDataSource> sessionDataSourceProvider) {
    this.sessionDataSourceProvider = sessionDataSourceProvider;
  }

  @Override
  public SessionRepository get() {
    return newInstance(sessionDataSourceProvider.get());
  }

  public static SessionRepository_Factory create(
      Provider<SessionDataSource> sessionDataSourceProvider) {
    return new SessionRepository_Factory(sessionDataSourceProvider);
  }

  // Usable without a provider; it wraps whatever data source it receives, with no null check in
  // this method.
  public static SessionRepository newInstance(SessionDataSource sessionDataSource) {
    return new SessionRepository(sessionDataSource);
  }
}

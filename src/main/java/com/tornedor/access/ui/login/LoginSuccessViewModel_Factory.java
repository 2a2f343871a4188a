/*
 * Produces LoginSuccessViewModel instances for Dagger. The view model takes no dependencies, so
 * the factory holds no state and create returns one lazily built shared instance, while each get
 * call builds a fresh view model through newInstance.
 */
package com.tornedor.access.ui.login;

import dagger.internal.Factory;

public final class LoginSuccessViewModel_Factory implements Factory<LoginSuccessViewModel> {
  @Override
  public LoginSuccessViewModel get() {
    return newInstance();
  }

  public static LoginSuccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginSuccessViewModel newInstance() {
    return new LoginSuccessViewModel();
  }

  private static final class InstanceHolder {
    private static final LoginSuccessViewModel_Factory INSTANCE = new LoginSuccessViewModel_Factory();
  }
}

package com.tornedor.access.ui.alert;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one shared factory serves all callers. Each get() builds a new view
 * model.
 */
public final class NoNetworkViewModel_Factory implements Factory<NoNetworkViewModel> {
  @Override
  public NoNetworkViewModel get() {
    return newInstance();
  }

  public static NoNetworkViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoNetworkViewModel newInstance() {
    return new NoNetworkViewModel();
  }

  private static final class InstanceHolder {
    private static final NoNetworkViewModel_Factory INSTANCE = new NoNetworkViewModel_Factory();
  }
}

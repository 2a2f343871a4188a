/*
 * Serves PresenceController the same way. The factory has no dependencies and its single shared
 * instance comes from InstanceHolder, while each get() builds a new PresenceController through
 * newInstance.
 */
package com.tornedor.access.repo;

import dagger.internal.Factory;

public final class PresenceController_Factory implements Factory<PresenceController> {
  @Override
  public PresenceController get() {
    return newInstance();
  }

  public static PresenceController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PresenceController newInstance() {
    return new PresenceController();
  }

  private static final class InstanceHolder {
    private static final PresenceController_Factory INSTANCE = new PresenceController_Factory();
  }
}

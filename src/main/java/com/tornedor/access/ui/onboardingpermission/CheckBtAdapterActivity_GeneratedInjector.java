/*
 * A component implements this method to fill in the injected members of a given
 * CheckBtAdapterActivity.
 */
package com.tornedor.access.ui.onboardingpermission;

public interface CheckBtAdapterActivity_GeneratedInjector {
  public void injectCheckBtAdapterActivity(CheckBtAdapterActivity checkBtAdapterActivity);
}

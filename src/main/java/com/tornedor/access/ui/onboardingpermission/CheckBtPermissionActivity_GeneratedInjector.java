/*
 * A component implements this method to fill in the injected members of a given
 * CheckBtPermissionActivity.
 */
package com.tornedor.access.ui.onboardingpermission;

public interface CheckBtPermissionActivity_GeneratedInjector {
  public void injectCheckBtPermissionActivity(CheckBtPermissionActivity checkBtPermissionActivity);
}

/*
 * A component implements this method to fill in the injected members of a given
 * CheckLocationPermissionActivity.
 */
package com.tornedor.access.ui.onboardingpermission;

public interface CheckLocationPermissionActivity_GeneratedInjector {
  public void injectCheckLocationPermissionActivity(
      CheckLocationPermissionActivity checkLocationPermissionActivity);
}

package com.tornedor.access.ui.alert;

/**
 * The component object cast to this type must implement it; the call fills the injected members of
 * a LocationPermissionAlertActivity.
 */
public interface LocationPermissionAlertActivity_GeneratedInjector {
  void injectLocationPermissionAlertActivity(
      LocationPermissionAlertActivity locationPermissionAlertActivity);
}

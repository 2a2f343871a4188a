package com.tornedor.access.ui.alert;

/**
 * The component object cast to this type must implement it; the call fills the injected members of
 * a BtPermissionAlertActivity.
 */
public interface BtPermissionAlertActivity_GeneratedInjector {
  void injectBtPermissionAlertActivity(BtPermissionAlertActivity btPermissionAlertActivity);
}

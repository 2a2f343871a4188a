package com.tornedor.access.ui.alert;

/**
 * The component object cast to this type must implement it; the call fills the injected members of
 * a BtAlertActivity.
 */
public interface BtAlertActivity_GeneratedInjector {
  void injectBtAlertActivity(BtAlertActivity btAlertActivity);
}

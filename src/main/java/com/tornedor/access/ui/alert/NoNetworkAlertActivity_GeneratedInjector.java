package com.tornedor.access.ui.alert;

/**
 * The component object cast to this type must implement it; the call fills the injected members of
 * a NoNetworkAlertActivity.
 */
public interface NoNetworkAlertActivity_GeneratedInjector {
  void injectNoNetworkAlertActivity(NoNetworkAlertActivity noNetworkAlertActivity);
}

/*
 * Declares the method a component object implements to inject members into a BaseStatusActivity.
 */
package com.tornedor.access.ui.base;

public interface BaseStatusActivity_GeneratedInjector {
  void injectBaseStatusActivity(BaseStatusActivity baseStatusActivity);
}

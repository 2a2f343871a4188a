/*
 * Declares the method a component object implements to inject members into a BaseActivity.
 */
package com.tornedor.access.ui.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}

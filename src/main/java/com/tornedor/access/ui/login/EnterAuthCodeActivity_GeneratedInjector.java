/*
 * Declares the method a component object implements to inject members into an
 * EnterAuthCodeActivity.
 */
package com.tornedor.access.ui.login;

public interface EnterAuthCodeActivity_GeneratedInjector {
  void injectEnterAuthCodeActivity(EnterAuthCodeActivity enterAuthCodeActivity);
}

/*
 * Declares the method a component object implements to inject members into a LoginSuccessActivity.
 */
package com.tornedor.access.ui.login;

public interface LoginSuccessActivity_GeneratedInjector {
  void injectLoginSuccessActivity(LoginSuccessActivity loginSuccessActivity);
}

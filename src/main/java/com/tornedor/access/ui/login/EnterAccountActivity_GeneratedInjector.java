/*
 * Declares the method a component object implements to inject members into an
 * EnterAccountActivity.
 */
package com.tornedor.access.ui.login;

public interface EnterAccountActivity_GeneratedInjector {
  void injectEnterAccountActivity(EnterAccountActivity enterAccountActivity);
}

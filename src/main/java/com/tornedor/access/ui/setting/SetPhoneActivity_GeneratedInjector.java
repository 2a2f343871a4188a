/*
 * Declares the call a component uses to fill in a SetPhoneActivity's injected dependencies.
 */
package com.tornedor.access.ui.setting;

public interface SetPhoneActivity_GeneratedInjector {
  void injectSetPhoneActivity(SetPhoneActivity setPhoneActivity);
}

/*
 * Declares the call a component uses to fill in a SetPhoneAuthActivity's injected dependencies.
 */
package com.tornedor.access.ui.setting;

public interface SetPhoneAuthActivity_GeneratedInjector {
  void injectSetPhoneAuthActivity(SetPhoneAuthActivity setPhoneAuthActivity);
}

/*
 * Declares the call a component uses to fill in a SetNameActivity's injected dependencies.
 */
package com.tornedor.access.ui.setting;

public interface SetNameActivity_GeneratedInjector {
  void injectSetNameActivity(SetNameActivity setNameActivity);
}

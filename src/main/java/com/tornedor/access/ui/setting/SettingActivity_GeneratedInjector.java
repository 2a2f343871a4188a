/*
 * Declares the call a component uses to fill in a SettingActivity's injected dependencies.
 */
package com.tornedor.access.ui.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}

package com.tornedor.access;

/**
 * Implemented by the application component; fills AppApplication's injected fields.
 */
public interface AppApplication_GeneratedInjector {
  void injectAppApplication(AppApplication appApplication);
}

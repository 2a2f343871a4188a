/*
 * Declares the single hook through which a SplashActivity receives its injected members.
 */
package com.tornedor.access.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

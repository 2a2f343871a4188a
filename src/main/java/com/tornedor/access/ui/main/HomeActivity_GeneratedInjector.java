/*
 * A component implements this method to fill in the injected members of a given HomeActivity.
 */
package com.tornedor.access.ui.main;

public interface HomeActivity_GeneratedInjector {
  public void injectHomeActivity(HomeActivity homeActivity);
}

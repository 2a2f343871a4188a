/*
 * Declares the method a component object implements to inject members into a GuideActivity.
 */
package com.tornedor.access.ui.guide;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}

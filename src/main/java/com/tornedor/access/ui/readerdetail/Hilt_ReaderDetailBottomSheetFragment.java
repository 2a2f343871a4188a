/*
 * Hooks dependency injection into the fragment lifecycle: onAttach calls inject(), which reaches
 * the component through the host activity's application and hands this fragment to its injector.
 */
package com.tornedor.access.ui.readerdetail;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.tornedor.access.ui.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ReaderDetailBottomSheetFragment that injects its members when it is attached. Like the screens, it uses the
 * application's component.
 */
public abstract class Hilt_ReaderDetailBottomSheetFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * onAttach may run more than once for the same instance, so this flag keeps injection to a
   * single pass.
   */
  private boolean injected = false;

  Hilt_ReaderDetailBottomSheetFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Placed after super.onAttach, so members are filled before onCreate.
    inject();
  }

  @Override
  public final GeneratedComponentManager<?> componentManager() {
    // requireActivity() throws IllegalStateException while the fragment is detached, so the
    // component cannot be reached before onAttach.
    return ((GeneratedComponentManagerHolder) requireActivity().getApplication()).componentManager();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a later or nested call cannot inject twice.
      injected = true;
      ((ReaderDetailBottomSheetFragment_GeneratedInjector) this.generatedComponent()).injectReaderDetailBottomSheetFragment(UnsafeCasts.<ReaderDetailBottomSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

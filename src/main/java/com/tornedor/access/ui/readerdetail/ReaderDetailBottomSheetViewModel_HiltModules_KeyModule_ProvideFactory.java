/*
 * Supplies the ReaderDetailBottomSheetViewModel key string from KeyModule.provide as a Dagger
 * Factory, sharing one stateless instance.
 */
package com.tornedor.access.ui.readerdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null can never enter
    // the key set.
    return Preconditions.checkNotNullFromProvides(ReaderDetailBottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

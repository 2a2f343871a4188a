/*
 * Declares the one method a Dagger component implements to inject a
 * ReaderDetailBottomSheetFragment.
 */
package com.tornedor.access.ui.readerdetail;

public interface ReaderDetailBottomSheetFragment_GeneratedInjector {
  void injectReaderDetailBottomSheetFragment(ReaderDetailBottomSheetFragment readerDetailBottomSheetFragment);
}

/*
 * Builds SettingModuleImpl around an UploadFeedbackUseCase: get() fetches the use case from its
 * provider at call time and hands it to newInstance, which creates a new SettingModuleImpl on each
 * call.
 */
package com.tornedor.access.sdk.sdkinterfaces.setting;

import com.tornedor.access.sdk.util.log.UploadFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModuleImpl_Factory implements Factory<SettingModuleImpl> {
  private final Provider<UploadFeedbackUseCase> uploadFeedbackUseCaseProvider;

  public SettingModuleImpl_Factory(Provider<UploadFeedbackUseCase> uploadFeedbackUseCaseProvider) {
    this.uploadFeedbackUseCaseProvider = uploadFeedbackUseCaseProvider;
  }

  @Override
  public SettingModuleImpl get() {
    // Whether the use case is shared across calls depends on the binding of that provider, not on
    // this factory.
    return newInstance(uploadFeedbackUseCaseProvider.get());
  }

  public static SettingModuleImpl_Factory create(Provider<UploadFeedbackUseCase> uploadFeedbackUseCaseProvider) {
    return new SettingModuleImpl_Factory(uploadFeedbackUseCaseProvider);
  }

  public static SettingModuleImpl newInstance(UploadFeedbackUseCase uploadFeedbackUseCase) {
    return new SettingModuleImpl(uploadFeedbackUseCase);
  }
}

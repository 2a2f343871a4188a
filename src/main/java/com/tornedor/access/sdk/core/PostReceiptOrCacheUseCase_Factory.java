/*
 * Makes PostReceiptOrCacheUseCase from a ReceiptRepository provider and a CoroutineScope provider,
 * the same pair PostLocalReceiptsUseCase takes. get resolves both when called, repository first.
 * newInstance then runs the constructor, so every get returns a new use case.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PostReceiptOrCacheUseCase_Factory implements Factory<PostReceiptOrCacheUseCase> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PostReceiptOrCacheUseCase_Factory(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PostReceiptOrCacheUseCase get() {
    return newInstance(receiptRepositoryProvider.get(), scopeProvider.get());
  }

  public static PostReceiptOrCacheUseCase_Factory create(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new PostReceiptOrCacheUseCase_Factory(receiptRepositoryProvider, scopeProvider);
  }

  /**
   * Builds the use case directly when the repository and scope are already at hand.
   */
  public static PostReceiptOrCacheUseCase newInstance(ReceiptRepository receiptRepository, CoroutineScope scope) {
    return new PostReceiptOrCacheUseCase(receiptRepository, scope);
  }
}

/*
 * Builds PostLocalReceiptsUseCase from a ReceiptRepository provider and a CoroutineScope provider.
 * get resolves both at call time, repository first. newInstance then runs the constructor, so each
 * get returns a new use case.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.ReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PostLocalReceiptsUseCase_Factory implements Factory<PostLocalReceiptsUseCase> {
  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public PostLocalReceiptsUseCase_Factory(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public PostLocalReceiptsUseCase get() {
    // The scope is taken from its provider on every call, so the use case gets whatever
    // CoroutineScope the graph supplies at that moment.
    return newInstance(receiptRepositoryProvider.get(), scopeProvider.get());
  }

  public static PostLocalReceiptsUseCase_Factory create(Provider<ReceiptRepository> receiptRepositoryProvider, Provider<CoroutineScope> scopeProvider) {
    return new PostLocalReceiptsUseCase_Factory(receiptRepositoryProvider, scopeProvider);
  }

  public static PostLocalReceiptsUseCase newInstance(ReceiptRepository receiptRepository, CoroutineScope scope) {
    return new PostLocalReceiptsUseCase(receiptRepository, scope);
  }
}

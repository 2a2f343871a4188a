/*
 * Makes PostReaderAndSaveCommandTokenUseCase, the use case SessionController calls before writing
 * a provision token. It is built from a reader repository provider and a reader-status repository
 * provider. get fetches both when called, in that order, and newInstance runs the constructor, so
 * each get produces a new use case.
 */
package com.tornedor.access.sdk.core;

import com.tornedor.access.sdk.data.ReaderRepository;
import com.tornedor.access.sdk.data.ReaderStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostReaderAndSaveCommandTokenUseCase_Factory implements Factory<PostReaderAndSaveCommandTokenUseCase> {
  private final Provider<ReaderRepository> readerRepositoryProvider;

  private final Provider<ReaderStatusRepository> readerStatusRepositoryProvider;

  public PostReaderAndSaveCommandTokenUseCase_Factory(Provider<ReaderRepository> readerRepositoryProvider, Provider<ReaderStatusRepository> readerStatusRepositoryProvider) {
    this.readerRepositoryProvider = readerRepositoryProvider;
    this.readerStatusRepositoryProvider = readerStatusRepositoryProvider;
  }

  @Override
  public PostReaderAndSaveCommandTokenUseCase get() {
    // Nothing is cached here, so whether the repositories are shared depends on what the providers
    // return.
    return newInstance(readerRepositoryProvider.get(), readerStatusRepositoryProvider.get());
  }

  public static PostReaderAndSaveCommandTokenUseCase_Factory create(Provider<ReaderRepository> readerRepositoryProvider, Provider<ReaderStatusRepository> readerStatusRepositoryProvider) {
    return new PostReaderAndSaveCommandTokenUseCase_Factory(readerRepositoryProvider, readerStatusRepositoryProvider);
  }

  public static PostReaderAndSaveCommandTokenUseCase newInstance(ReaderRepository readerRepository, ReaderStatusRepository readerStatusRepository) {
    return new PostReaderAndSaveCommandTokenUseCase(readerRepository, readerStatusRepository);
  }
}

/*
 * Creates PlayListViewModel objects from a SavedStateHandle provider and a PlayListRepository
 * provider. Each get call reads both providers, state first, and passes the values to newInstance,
 * which invokes the constructor in that same order. create only pairs the providers in a new
 * factory, and since nothing is cached, every get yields a new view model.
 */
package com.nordabex.engvid.ui;

import androidx.lifecycle.SavedStateHandle;

import com.nordabex.engvid.repository.PlayListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlayListViewModel_Factory implements Factory<PlayListViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<PlayListRepository> repositoryProvider;

  public PlayListViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<PlayListRepository> repositoryProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayListViewModel get() {
    return newInstance(stateProvider.get(), repositoryProvider.get());
  }

  public static PlayListViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<PlayListRepository> repositoryProvider) {
    return new PlayListViewModel_Factory(stateProvider, repositoryProvider);
  }

  public static PlayListViewModel newInstance(SavedStateHandle state,
      PlayListRepository repository) {
    return new PlayListViewModel(state, repository);
  }
}

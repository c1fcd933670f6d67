/*
 * Dagger factory for MessagePresenter. get() draws a DataManager from the stored provider and
 * constructs a new presenter on every call. create() wraps a provider, and newInstance() builds
 * the presenter straight from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MessagePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MessagePresenter get() {
    return new MessagePresenter(dataManagerProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MessagePresenter_Factory(dataManagerProvider);
  }

  public static MessagePresenter newInstance(DataManager dataManager) {
    return new MessagePresenter(dataManager);
  }
}

/*
 * Dagger factory for GoodsCommentPresenter. get() builds a new presenter from the provider's
 * current DataManager. create wraps a provider, and newInstance builds directly from a supplied
 * DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsCommentPresenter_Factory implements Factory<GoodsCommentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public GoodsCommentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
      this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public GoodsCommentPresenter get() {
      // The provider is resolved on each get(), not once at construction.
      return new GoodsCommentPresenter(dataManagerProvider.get());
  }

  public static GoodsCommentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
      return new GoodsCommentPresenter_Factory(dataManagerProvider);
  }

  public static GoodsCommentPresenter newInstance(DataManager dataManager) {
      return new GoodsCommentPresenter(dataManager);
  }
}

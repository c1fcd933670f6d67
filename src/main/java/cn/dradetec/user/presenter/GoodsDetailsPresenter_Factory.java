/*
 * Dagger factory for GoodsDetailsPresenter. get() constructs a fresh presenter with whatever
 * DataManager the provider returns. create wraps that provider, and newInstance builds from a
 * DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailsPresenter_Factory implements Factory<GoodsDetailsPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public GoodsDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GoodsDetailsPresenter get() {
        // No caching happens here; each get() returns a distinct presenter.
        return new GoodsDetailsPresenter(dataManagerProvider.get());
    }

    public static GoodsDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new GoodsDetailsPresenter_Factory(dataManagerProvider);
    }

    public static GoodsDetailsPresenter newInstance(DataManager dataManager) {
        return new GoodsDetailsPresenter(dataManager);
    }
}

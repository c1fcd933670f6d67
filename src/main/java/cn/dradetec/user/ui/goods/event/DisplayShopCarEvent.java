package cn.dradetec.user.ui.goods.event;

/**
 * 是否展示购物车的事件
 */
public class DisplayShopCarEvent {
    /**
     * Carries whether the shopping cart should be displayed. The default value is overwritten by
     * the constructor.
     */
    private boolean showShopCar=false;

    public DisplayShopCarEvent(boolean showShopCar) {
        this.showShopCar = showShopCar;
    }

    public boolean isShowShopCar() {
        return showShopCar;
    }

    public void setShowShopCar(boolean showShopCar) {
        this.showShopCar = showShopCar;
    }
}

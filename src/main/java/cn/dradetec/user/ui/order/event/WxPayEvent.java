/*
 * Immutable flag fixed at construction; every outcome other than success folds into false.
 */
package cn.dradetec.user.ui.order.event;

/**
 * 微信支付结果
 */
public class WxPayEvent {
    private boolean paySuccess;

    public WxPayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }
}

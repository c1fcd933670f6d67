/*
 * Lists the callbacks shared by every screen: an error message and the main, empty and
 * loading-cancel states.
 */
package cn.dradetec.user.base;

/**
 * What every presenter may tell its screen.
 */
public interface BaseView {

    void showErrorMsg(String msg);

    //正常显示
    void stateMain();

    //空数据
    void stateEmpty(int resId, String msg);

    //取消加载框
    void cancelLoading();
}

/*
 * Contract for a view that fills itself from a bean and returns its View.
 */
package cn.dradetec.user.adapter;

import android.view.View;

public interface BaseItem {

    void setItemContent(int pos, BaseBean bean);

    View getView();
}

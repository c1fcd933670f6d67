/*
 * Contract for a list row: supply its view and bind position-indexed ItemBean data.
 */
package cn.dradetec.user.model2.a_set_of_recycler_view;

import android.view.View;

public interface BaseItem {

    View getView();

    void setItemContent(int position, ItemBean itemBean);
}

/*
 * Subclasses report a view type per position and the view class for that type.
 */
package cn.dradetec.user.adapter;

public abstract class BaseBean {

    public abstract int getItemViewType(int pos);
    public abstract Class getItemViewClass(int viewType);

}

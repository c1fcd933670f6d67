// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only what this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells which layout (view type) shows it. */
public interface MultiItemEntity {
    int getItemType();
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x in this project.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

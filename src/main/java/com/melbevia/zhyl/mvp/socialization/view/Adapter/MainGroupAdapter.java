/*
 * Fills a grid in which each entry is either a group cell or a "more" cell, and the item type maps
 * each entry to one of two layouts.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.MainGroupItem;

import java.util.List;

public class MainGroupAdapter extends BaseMultiItemQuickAdapter<MainGroupItem, BaseViewHolder> {


    public MainGroupAdapter(List<MainGroupItem> data) {
        super(data);
        // 1: group grid item, 2: "more" grid item
        addItemType(MainGroupItem.GROUP, R.layout.item_group_grid);
        addItemType(MainGroupItem.MORE, R.layout.item_group_grid_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, MainGroupItem item) {
        // Only group cells are bound with a title and avatar. The more cell carries no per-item
        // data and is shown exactly as its layout inflates.
        if (helper.getItemViewType() == MainGroupItem.GROUP) {
            helper.setText(R.id.tvTitle, item.getGroupData().getTitle());
            ImageUtils.loadRvItemImg(helper, R.id.ivImg, item.getGroupData().getGroupAvatar());
        }
    }
}

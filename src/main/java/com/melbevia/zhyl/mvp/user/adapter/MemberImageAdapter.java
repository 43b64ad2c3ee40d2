/*
 * Drives an editable image list with two row kinds. Type 1 uses the add-button layout and type 2
 * uses an image row with a delete icon and an editable remark. Each type-2 row keeps at most one
 * TextWatcher, stored in the EditText's tag, so that recycled rows detach the watcher bound to a
 * previous entity before new text is shown. The host reads edited remarks straight from the
 * ImagesEntity objects this watcher writes to.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageMultiModel;

import java.util.List;

/**
 * The item type comes from MemberImageMultiModel, and each type number must have a layout
 * registered in the constructor.
 */
public class MemberImageAdapter extends BaseMultiItemQuickAdapter<MemberImageMultiModel,BaseViewHolder> {

    public MemberImageAdapter(List<MemberImageMultiModel> data) {
        super(data);
        // 1: add button, 2: image item
        addItemType(1, R.layout.item_member_image_add);
        addItemType(2, R.layout.item_member_image_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, MemberImageMultiModel item) {
        // All three child ids are registered on every row of either type. Each layout carries only
        // some of them, and the ids absent from a layout are not present there to be tapped.
        helper.addOnClickListener(R.id.ivDelete);
        helper.addOnClickListener(R.id.ivImg);
        helper.addOnClickListener(R.id.ivAdd);
        switch (helper.getItemViewType()) {
            case 2:
                final MemberImageModel.ImagesEntity imagesEntity = item.getItem();
                if(imagesEntity!=null){
                    // An empty imagesUrl marks an entity without an image. It gets no delete icon
                    // and no remark watcher.
                    if(!StringUtils.isEmpty(imagesEntity.imagesUrl)){
                        helper.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
                        ImageUtils.loadRvItemImg(helper,R.id.ivImg,imagesEntity.imagesUrl);
                        EditText editText = helper.getView(R.id.editText);
                        // Removing the old watcher before setText matters. Otherwise setText would
                        // fire the watcher still tied to the row's previous entity and overwrite
                        // that entity's remark with this one.
                        if(editText.getTag() instanceof TextWatcher){
                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                        }
                        editText.setText(imagesEntity.remark);
                        // This watcher is added after setText, so filling in the existing remark
                        // does not trigger it. Only user edits update imagesEntity.remark.
                        final TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                imagesEntity.remark  = s.toString();
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                        editText.addTextChangedListener(textWatcher);
                        // The watcher is kept in the tag so the next bind of this recycled view
                        // can find it and remove it.
                        editText.setTag(textWatcher);
                    }else{
                        // This branch attaches no watcher. The remark is displayed, but typing
                        // here does not change imagesEntity.
                        helper.getView(R.id.ivDelete).setVisibility(View.GONE);
                        EditText editText = helper.getView(R.id.editText);
                        if(editText.getTag() instanceof TextWatcher){
                            editText.removeTextChangedListener((TextWatcher) editText.getTag());
                        }
                        // The tag is cleared so the next bind does not try to remove a watcher
                        // that is already detached.
                        editText.setTag(null);
                        editText.setText(imagesEntity.remark);
                    }
                }
                break;
            default:
                break;
        }

    }
}

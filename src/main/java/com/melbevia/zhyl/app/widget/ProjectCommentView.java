/*
 * Shows one comment on a project as a row: a title, star score, text, label chips and a grid of
 * images. The constructor inflates the layout and binds its views. setData then fills them from a
 * CaseComment and wires image taps to a full-screen preview.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.ConvertUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.user.model.model.CaseComment;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class ProjectCommentView extends LinearLayout {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.layoutTags)
    LinearLayout mLayoutTags;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.layoutNineImages)
    BGANinePhotoLayout mLayoutNineImages;
    private Context mContext;

    public ProjectCommentView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated detached and then added as a child, so ButterKnife binds against
        // the inflated root v, not against this.
        View v = View.inflate(mContext, R.layout.view_project_comment, null);
        ButterKnife.bind(this, v);
        addView(v);
    }

    public void setData(CaseComment comment) {
        UserModel userEntity = WEApplication.getUserEntity();
        String tv = "";
        // The title depends on comment.type (0 or anything else) and on whether the comment's
        // memberId is the logged-in user's, giving four texts.
        if (comment.type == 0) {
            if (userEntity.memberId.equals(comment.memberId)) {
                tv = "服务商对我的的评价";
            } else {
                tv = "我对发布方的评价";
            }
        } else {
            if (userEntity.memberId.equals(comment.memberId)) {
                tv = "发布方对我的评价";
            } else {
                tv = "我对服务商的的评价";
            }
        }
        mTvTitle.setText(tv);
        mRatingBar.setRating(comment.score);
        mTvContent.setText(comment.content);
        // The cast requires comment.images to be an ArrayList at runtime; any other List type
        // throws ClassCastException.
        mLayoutNineImages.setData((ArrayList<String>) comment.images);
        // One tag view is appended per label; children already in mLayoutTags stay.
        for (CaseComment.CommentLablesEntity entity : comment.commentLables) {
            mLayoutTags.addView(createTagView(entity));
        }
        mLayoutNineImages.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                // Passes the whole image list with the tapped index so the preview opens on that
                // image.
                ImageUtils.previewPhoto(getContext(), (ArrayList<String>) models, position);
            }
        });
    }

    private View createTagView(CaseComment.CommentLablesEntity entity) {
        TextView tvTag = new TextView(mContext);
        tvTag.setText(entity.content);
        tvTag.setBackgroundResource(R.drawable.bg_common_round_whitebg_accent_stroke_normal);
        tvTag.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        // Padding is 6dp horizontal and 1dp vertical, converted to pixels for this device;
        // setTextSize(14) is in sp.
        int ph = ConvertUtils.dp2px(6);
        int pv = ConvertUtils.dp2px(1);
        tvTag.setPadding(ph, pv, ph, pv);
        tvTag.setTextSize(14);
        return tvTag;
    }
}

/*
 * Shows all comments on one case. onCreate sets the layout, binds the container, reads the case id
 * from the intent and requests the case details. When they arrive, one ProjectCommentView per
 * comment is added to the container.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.ProjectCommentView;
import com.melbevia.zhyl.mvp.user.model.model.CaseComment;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

public class OrderCommentActivity extends NormalActivity {
    @BindView(R.id.layoutComment)
    LinearLayout mLayoutComment;

    private String mCaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        // Must run before initData, because the request uses the case id read here.
        getIntentData();
        initData();
    }

    private void initData() {
        // The result comes back asynchronously through the subscriber, so the comment views are
        // added only after the details have loaded.
        execute(ServiceApi.getProjectDetails(mCaseId), new BaseSubscriber<ProjectDetaileModel>() {
            @Override
            public void onNext(ProjectDetaileModel model) {
                super.onNext(model);
                setCommentView(model);
            }
        });
    }

    private void getIntentData() {
        // The key must match the one the sender used; if the extra is missing, mCaseId stays null
        // and is passed to the request as it is.
        mCaseId = getIntent().getStringExtra("ubdeda");
    }

    /**
     * 设置评论
     */
    private void setCommentView(ProjectDetaileModel model) {
        // 渲染评论
        if (model.getCaseComments().size() > 0) {
            // Views are appended in list order, and a model with no comments leaves the container
            // empty.
            for (CaseComment comment : model.getCaseComments()) {
                ProjectCommentView commentView = new ProjectCommentView(OrderCommentActivity.this);
                commentView.setData(comment);
                mLayoutComment.addView(commentView);
            }
        }
    }
}

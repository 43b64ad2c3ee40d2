/*
 * Shows the invite rules from the InviteBgModel passed in the "data" extra, filling the title,
 * date and rule text views.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.InviteBgModel;

public class InviteRuleActivity extends AppCompatActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    private InviteBgModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rule2);
        // Binding must come before getIntentData, which writes into the bound text views.
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        // Precondition: the starting intent carries the model under "data", since its fields are
        // read straight away.
        mModel = (InviteBgModel) getIntent().getSerializableExtra("data");
        mTvTitle.setText(mModel.title);
        mTvDate.setText(mModel.createDate);
        mTvContent.setText(mModel.rule);
    }
}

/*
 * Shows the genres fetched from the server as tappable tags in a flow layout and lets the user
 * pick at most five of them. The picked ids are kept in one list that the tag click handlers, the
 * sticky-event handler and the title button all share. The activity subscribes for the sticky
 * event only after the tags exist, so an earlier selection delivered through that event can be
 * shown on them. Tapping the title's right button closes the screen and posts the current id list
 * under the tag "AuthSelectGenreActivity".
 */
package com.melbevia.zhyl.mvp.user.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AuthSelectGenreActivity extends NormalActivity {

  @BindView(R.id.layoutGenre) FlowLayout mLayoutGenre;
  @BindView(R.id.title) TitleView mTitle;

  /**
   * Ids of the selected genres in the order they were tapped. The click handler keeps this list at
   * five entries or fewer, and getMsg replaces its whole contents.
   */
  private ArrayList<String> mSelectGenreIdList = new ArrayList<>();
  /**
   * One view per entity, in server order. getMsg searches these views by the entity stored in each
   * view's tag to mark earlier picks.
   */
  private ArrayList<TextView> mGenreTextViewList = new ArrayList<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_auth_select_genre);
    ButterKnife.bind(this);

    initView();
    initGenre();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  private void initView() {
    // Closes the screen and hands the selection back as a MsgUser event under the same tag that
    // getMsg listens on.
    mTitle.setRightCilckListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        EventBus.getDefault().post(new MsgUser(mSelectGenreIdList), "AuthSelectGenreActivity");
      }
    });
  }

  private void initGenre() {
    execute(ServiceApi.getGenre1(), new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
      @Override
      public void onNext(List<ItemMenuDeviceEntity> data) {
        super.onNext(data);

        for (ItemMenuDeviceEntity item : data) {
          TextView tv = createTagView(item, data.size());
          mGenreTextViewList.add(tv);
          // Each tag view is stored in mGenreTextViewList before it is added to the layout, so
          // getMsg can find it later.
          mLayoutGenre.addView(tv);
        }

        // Register after the tag views exist so the sticky selection can be applied to them
        EventBus.getDefault().registerSticky(AuthSelectGenreActivity.this);
      }
    });
  }

  /**
   * Builds one grey tag with the entity in its tag. The margins are raw pixels (15), while the
   * padding is converted from dp (3.5 vertical, 7.5 horizontal).
   */
  private TextView createTagView(final ItemMenuDeviceEntity entity, int size) {
    TextView tvGenre = new TextView(this);
    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
        FlowLayout.LayoutParams.WRAP_CONTENT);

    params.rightMargin = 15;
    params.bottomMargin = 15;

    tvGenre.setLayoutParams(params);
    tvGenre.setText(entity.getName());
    tvGenre.setBackgroundResource(R.drawable.bg_group_item);
    tvGenre.setTextSize(14);
    tvGenre.setTextColor(getResources().getColor(R.color.colorTextGrey));

    final int ph = ConvertUtils.dp2px(3.5f);
    final int pw = ConvertUtils.dp2px(7.5f);

    tvGenre.setPadding(pw, ph, pw, ph);

    tvGenre.setTag(entity);

    tvGenre.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reads the entity back from the tag set when the view was built, not from the enclosing
        // parameter.
        final ItemMenuDeviceEntity entity = (ItemMenuDeviceEntity) v.getTag();

        // The state is flipped first and checked afterwards. With five ids already stored, tapping
        // an unselected tag flips it to selected, finds size 5 >= 5, shows the limit toast and
        // flips it back, so the list stays unchanged.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {

          if (mSelectGenreIdList.size() >= 5) {
            ToastUtils.showShortToast("最多只能选择5个");
            v.setSelected(false);
            return;
          }
          mSelectGenreIdList.add(entity.getId());
          ((TextView) v).setTextColor(Color.WHITE);
        } else {
          // Removes the first matching id string. Deselecting never hits the limit check.
          mSelectGenreIdList.remove(entity.getId());
          ((TextView) v).setTextColor(getResources().getColor(R.color.colorTextGrey));
        }
      }
    });

    return tvGenre;
  }

  /**
   * Consumes the sticky selection. It removes the event so a later registration does not get it
   * again, replaces the list with the event's ids, and then marks every tag whose entity id
   * matches. Ids with no matching tag stay in the list, but no tag is highlighted for them.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "AuthSelectGenreActivity")
  public void getMsg(MsgUser msgUser) {
    EventBus.getDefault().removeStickyEvent(MsgUser.class, "AuthSelectGenreActivity");
    mSelectGenreIdList.clear();
    mSelectGenreIdList.addAll(msgUser.getSelectGenreIdList());

    for (String id : mSelectGenreIdList) {
      for (TextView tv : mGenreTextViewList) {
        if (((ItemMenuDeviceEntity) tv.getTag()).getId().equals(id)) {
          tv.setSelected(true);
          tv.setTextColor(Color.WHITE);
        }
      }
    }
  }
}

/*
 * Lets the current member view and edit a grid of their images. It loads the list from the server,
 * adds photos that are picked and uploaded, removes or previews cells on tap, and on submit sends
 * every shown image back and closes. mItemDatas holds all image cells, and mDatas is the part of
 * it the adapter shows. Each change edits mItemDatas and then calls updateList to rebuild mDatas.
 * Cells of type 2 carry an image entity, and the one type 1 cell is the add button.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.GroupGridItemDecoration;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.user.adapter.MemberImageAdapter;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageMultiModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class MemberImageActivity extends NormalActivity {

    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Built in initView over mDatas, so it holds a reference to that list object and renders
     * whatever the list holds when notified.
     */
    private MemberImageAdapter mAdapter;
    /**
     * The list the adapter renders: image cells followed by one add cell, or six image cells and
     * no add cell. It is replaced in initView before the adapter is built. After that it is only
     * cleared and refilled, never reassigned, so the adapter keeps seeing it.
     */
    private ArrayList<MemberImageMultiModel> mDatas = new ArrayList<>();
    /**
     * Every image cell in display order, whether or not it fits in the grid; server loads, uploads
     * and deletes all change this list.
     */
    private ArrayList<MemberImageMultiModel> mItemDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_image);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Replaces mItemDatas with the server's list rather than appending to it, so a repeat load does
     * not duplicate cells.
     */
    private void initData() {
        // Loads the images of the member held by the application's current user entity.
        execute(ServiceApi.getMemberImages(WEApplication.getUserEntity().memberId), new BaseSubscriber<MemberImageModel>() {
            @Override
            public void onNext(MemberImageModel data) {
                super.onNext(data);
                mItemDatas.clear();
                mItemDatas.addAll(memberImageList2AdapterList(data.images));
                updateList();
            }
        });
    }

    /**
     * Wraps each server entity as a type 2 image cell, keeping the server's order; an empty list
     * yields an empty result.
     */
    private ArrayList<MemberImageMultiModel> memberImageList2AdapterList(List<MemberImageModel.ImagesEntity> images) {
        ArrayList<MemberImageMultiModel> data = new ArrayList<>();
        for (MemberImageModel.ImagesEntity imagesEntity : images) {
            data.add(new MemberImageMultiModel(2, imagesEntity));
        }
        return data;
    }

    private void updateList() {
        mDatas.clear();
        // With six or more images, only the first six are shown and there is no "add" cell. For
        // example, seven images show six cells; the seventh stays in mItemDatas but is not
        // submitted, because submit reads the adapter's data.
        if (mItemDatas.size() > 5) {
            mDatas.addAll(mItemDatas.subList(0, 6));
        } else {
            mDatas.addAll(mItemDatas);
            mDatas.add(new MemberImageMultiModel(1));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        UiUtils.configRecycleView(mRvList, new GridLayoutManager(this, 3));
        // Swaps in a fresh list holding only the add cell, so the grid shows just the add button
        // until the server answers.
        mDatas = new ArrayList<>();
        mDatas.add(new MemberImageMultiModel(1));
        mAdapter = new MemberImageAdapter(mDatas);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivAdd:
                        // Request code 1 is the one onActivityResult checks for, and the picked
                        // image is read there.
                        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(MemberImageActivity.this, takePhotoDir, 1, null, true);
                        startActivityForResult(photoPickerIntent, 1);
                        break;
                    case R.id.ivImg:
                        // position indexes mDatas, the list the adapter shows.
                        ImageUtils.previewPhoto(MemberImageActivity.this, mDatas.get(position).getItem().imagesUrl);
                        break;
                    case R.id.ivDelete:
                        // The cells in mDatas are the same objects as in mItemDatas, because
                        // updateList copies references, so this removes the tapped image from the
                        // full list. updateList then rebuilds the grid and brings back the add
                        // cell once five or fewer images remain.
                        MemberImageMultiModel data = mDatas.get(position);
                        mItemDatas.remove(data);
                        updateList();
                        break;
                }
            }
        });
        mRvList.setAdapter(mAdapter);
        mRvList.addItemDecoration(new GroupGridItemDecoration(this));
        mAdapter.bindToRecyclerView(mRvList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes or a cancelled picker are ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Only the first selected path is uploaded.
            String filePath = BGAPhotoPickerActivity.getSelectedImages(data).get(0);
            Observable<List<UploadModel>> upload = UploadImgRxUtils.getUploadImgListObservable(this, filePath);
            execute(upload, new BaseSubscriber<List<UploadModel>>() {
                @Override
                public void onNext(List<UploadModel> data) {
                    // Only the first upload result is used, and the new entity carries just its
                    // URL; its remark is not set here.
                    String url = data.get(0).getData().getImgUrl();
                    MemberImageModel.ImagesEntity imagesEntity = new MemberImageModel.ImagesEntity();
                    imagesEntity.imagesUrl = url;
                    mItemDatas.add(new MemberImageMultiModel(2, imagesEntity));
                    updateList();
                }
            });
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Collects the image cells the adapter shows and skips the type 1 add cell. The first
        // image with a null or empty remark stops the whole submit with a toast asking for a
        // certificate name, so nothing is sent until every shown image has one.
        ArrayList<MemberImageModel.ImagesEntity> imagesEntities = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MemberImageMultiModel item = mAdapter.getData().get(i);
            if (item.getItemType() == 2) {
                MemberImageModel.ImagesEntity entity = item.getItem();
                if(StringUtils.isEmpty(entity.remark)){
                    ToastUtils.showShortToast("必须输入证书名字");
                    return;
                }
                imagesEntities.add(entity);
            }
        }
        // On success it shows a saved toast, posts a MsgUser with the number of submitted images
        // under the tag "images", and closes the screen.
        execute(getCommonRepository().updateMemberImages(imagesEntities), new BaseSubscriber() {
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                ToastUtils.showShortToast("保存成功");
                EventBus.getDefault().post(new MsgUser(imagesEntities.size()), "images");
                finish();
            }
        });
    }
}

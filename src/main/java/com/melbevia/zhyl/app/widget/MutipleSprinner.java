/*
 * A FrameLayout with three tappable filter headers, each opening a popup list; every pick is
 * stored in a field and the whole selection is reported through OnSelectChangeListener. The first
 * header uses a province/city two-level view from DoubleListViewManage. The second shows either a
 * single genre list (SHOW_CITY_GENRE) or a genre/sub-genre view fed by ServiceApi.getGenre1 and
 * getGenre2. The third lists brands filtered by the committed genre. Lists load through execute on
 * the io scheduler and arrive on the main thread, where the popup is shown. Picking a sub-genre
 * clears the brand, since the brand list depends on the genre.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.typeview.DoubleListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.manage.DoubleListViewManage;
import com.melbevia.zhyl.app.manage.PopupWindowManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.home.adapter.SprinnerAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.utils.UiUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MutipleSprinner extends FrameLayout {

    /**
     * Modes for setShowModel: SHOW_ALL keeps all three headers, SHOW_GENRE_BRAND hides the first,
     * SHOW_CITY hides the second and third, and SHOW_CITY_GENRE hides the third and relabels the
     * second.
     */
    public static final int SHOW_ALL = 1;
    public static final int SHOW_GENRE_BRAND = 2;
    public static final int SHOW_CITY = 3;
    public static final int SHOW_CITY_GENRE = 4;

    @BindView(R.id.tvSwitch1)
    TextView  mTvSwitch1;
    @BindView(R.id.layoutSwitch1)
    FrameLayout   mLayoutSwitch1;
    @BindView(R.id.tvSwitch2)
    TextView  mTvSwitch2;
    @BindView(R.id.layoutSwitch2)
    FrameLayout   mLayoutSwitch2;
    @BindView(R.id.tvSwitch3)
    TextView  mTvSwitch3;
    @BindView(R.id.layoutSwitch3)
    FrameLayout   mLayoutSwitch3;
    private PopupWindowManage mWindowManage1;
    /**
     * Built anew by showDoubleGenreListDialog; once a sub-genre has been picked, later taps show
     * this same view again instead of reloading.
     */
    private DoubleRecycleryView mDoubleRecycleryView;
    private PopupWindowManage mWindowManage2;
    /**
     * Built once on the first tap of header one, then reused with its state.
     */
    private View              mCityView;
    private RecyclerView      mRecyclerView3;
    private PopupWindowManage mWindowManage3;
    /**
     * Backing list of mAdapter3; it is cleared and refilled in place so the adapter keeps pointing
     * at it.
     */
    private ArrayList<ItemMenuDeviceEntity> mData3;
    private SprinnerAdapter mAdapter3;
    /**
     * Read when header two is tapped; the default 0 matches no mode, so the two-level genre view
     * is used.
     */
    private int mShowModel;

    private OnSelectChangeListener mOnSelectChangeListener;
    /**
     * Current picks, each null until chosen; itemSelect reports province and city by name but
     * genre, sub-genre and brand by id.
     */
    private ItemMenuDeviceEntity mCity;
    private ItemMenuDeviceEntity mProvince;
    private ItemMenuDeviceEntity mSwitch2LeftEntity;
    private ItemMenuDeviceEntity mSwitch2RightEntity;
    /** The genre whose sub-genres the right list shows; it becomes mSwitch2LeftEntity with a right pick. */
    private ItemMenuDeviceEntity mSwitch2ShownLeftEntity;
    private ItemMenuDeviceEntity mBrand;
    /**
     * Holds the three header texts in order, so setNames maps index 0 to header one.
     */
    private ArrayList<TextView> mItemViews = new ArrayList<>();
    private RecyclerView mRvSingleGenre;
    private SprinnerAdapter mSingleGenreAdapter;
    private ArrayList<ItemMenuDeviceEntity> mSingleGenreData;
    private ItemMenuDeviceEntity mSingleGenre;

    public MutipleSprinner(Context context) {
        this(context, null);
    }

    public MutipleSprinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.layout_mutiple_sprinner, null);
        // Binding must come before the adds below, because the header fields stay null until
        // ButterKnife fills them from the inflated view.
        ButterKnife.bind(this, view);
        mItemViews.add(mTvSwitch1);
        mItemViews.add(mTvSwitch2);
        mItemViews.add(mTvSwitch3);
        // The layout was inflated without a parent, so it is attached to this FrameLayout only
        // here.
        addView(view);
    }

    public void setItem1Text(String text){
        mTvSwitch1.setText(text);
    }

    public void setItem2Text(String text){
        mTvSwitch2.setText(text);
    }

    public void setItem3Text(String text){
        mTvSwitch3.setText(text);
    }

    /**
     * names needs at least three entries, or get(i) throws; entries past the third are ignored.
     */
    public void setNames(ArrayList<String> names){
        for(int i = 0; i < mItemViews.size(); i++){
            mItemViews.get(i).setText(names.get(i));
        }
    }

    /**
     * Only hides headers and never makes them visible again, so calling it twice keeps every
     * header hidden by either call.
     */
    public void setShowModel(int model){
        mShowModel = model;
        switch (model){
            case SHOW_ALL:
                break;
            case SHOW_GENRE_BRAND:
                mLayoutSwitch1.setVisibility(GONE);
                break;
            case SHOW_CITY:
                mLayoutSwitch2.setVisibility(GONE);
                mLayoutSwitch3.setVisibility(GONE);
                break;
            case SHOW_CITY_GENRE:
                mLayoutSwitch3.setVisibility(GONE);
                mTvSwitch2.setText("擅长");
                break;
        }
    }

    /**
     * Does nothing without a listener; otherwise it sends all five values, null for anything not
     * yet picked.
     */
    private void itemSelect(){
        if(mOnSelectChangeListener != null){
            String province = mProvince == null ? null : mProvince.getName();
            String city = mCity == null ? null : mCity.getName();
            String genre = mSwitch2LeftEntity == null ? null : mSwitch2LeftEntity.getId();
            String subGenre = mSwitch2RightEntity == null ? null : mSwitch2RightEntity.getId();
            String brand = mBrand == null ? null : mBrand.getId();
            mOnSelectChangeListener.onSelectChange(province,city,genre,subGenre,brand);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener){
        this.mOnSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Unlike headers two and three, an open popup here is dismissed and then shown again, not
     * toggled closed.
     */
    @OnClick(R.id.layoutSwitch1)
    public void onMLayoutSwitch1Clicked() {
        if(mWindowManage1 == null){
            mWindowManage1 = PopupWindowManage.getInstance(getContext());
        }
        if(mWindowManage1.isShowing()){
            mWindowManage1.dismiss();
        }
        // The manager is assigned above before the view is built, so the callback can dismiss it.
        if(mCityView == null){
            mCityView = DoubleListViewManage.buildCityView(getContext(), new DoubleListView.OnRightItemClickListener<ItemMenuDeviceEntity, ItemMenuDeviceEntity>() {
                @Override
                public void onRightItemClick(ItemMenuDeviceEntity left, ItemMenuDeviceEntity right) {
                    mProvince = left;
                    mCity = right;
                    // A city entry with a null id stands for the whole province, so the header
                    // shows the province name instead.
                    if(mCity.getId() == null){
                        setItem1Text(mProvince.getName());
                    } else {
                        setItem1Text(mCity.getName());
                    }
                    mWindowManage1.dismiss();
                    itemSelect();
                }
            });
        }
        mWindowManage1.showWindow(this,mCityView);
    }

    @OnClick(R.id.layoutSwitch2)
    public void onMLayoutSwitch2Clicked() {
        if(mWindowManage2 == null){
            mWindowManage2 = PopupWindowManage.getInstance(getContext());
        }
        if(mWindowManage2.isShowing()){
            mWindowManage2.dismiss();
            return;
        }
        // In single-list mode mSwitch2RightEntity stays null, so every tap reloads. In the
        // two-level view the old view is reused only after a sub-genre pick.
        if(mSwitch2RightEntity == null || mDoubleRecycleryView == null){
            if(mShowModel == SHOW_CITY_GENRE){
                showSingleGenreListDialog();
            } else {
                showDoubleGenreListDialog();
            }
        } else {
            mWindowManage2.showWindow(this,mDoubleRecycleryView);
        }
    }

    /**
     * Builds the list view once, then fetches genres on each call; the popup opens only when the
     * data arrives.
     */
    private void showSingleGenreListDialog() {
        if(mRvSingleGenre == null){
            mRvSingleGenre = new RecyclerView(getContext());
            UiUtils.configRecycleView(mRvSingleGenre,new LinearLayoutManager(getContext()));
            mSingleGenreData = new ArrayList<>();
            mSingleGenreAdapter = new SprinnerAdapter(mSingleGenreData);
            mRvSingleGenre.setAdapter(mSingleGenreAdapter);
            mRvSingleGenre.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The pick is stored as the genre, so itemSelect reports it and header three
                    // filters brands by it.
                    mSwitch2LeftEntity = mSingleGenreData.get(position);
                    setItem2Text(mSingleGenreData.get(position).getName());
                    mWindowManage2.dismiss();
                    mSingleGenreAdapter.selectPosition(position);
                    itemSelect();
                }
            });
        }

        Observable<List<ItemMenuDeviceEntity>> observable = ServiceApi.getGenre1();
        execute(observable, new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
            @Override
            public void onNext(List<ItemMenuDeviceEntity> entities) {
                super.onNext(entities);
                mSingleGenreData.clear();
                // The leading row has a null id, so picking it reports genre null; server items
                // shift by one, e.g. the first server genre sits at position 1.
                mSingleGenreData.add(new ItemMenuDeviceEntity(null,"全部",""));
                mSingleGenreData.addAll(entities);
                mSingleGenreAdapter.notifyDataSetChanged();
                mWindowManage2.showWindow(MutipleSprinner.this, mRvSingleGenre);
            }
        });
    }

    /**
     * Builds a fresh two-level view each call, so earlier left and right lists and their selection
     * are dropped.
     */
    private void showDoubleGenreListDialog() {
        mDoubleRecycleryView = new DoubleRecycleryView(getContext());
        mDoubleRecycleryView.setLeftItemClickListener(new DoubleRecycleryView.ItemClickListener() {
            @Override
            public void onItemClick(final ItemMenuDeviceEntity leftEntity) {
                // The left pick counts only with a right pick, so closing without one keeps the
                // genre, sub-genre and brand that were chosen and shown.
                mSwitch2ShownLeftEntity = leftEntity;
                Observable<List<ItemMenuDeviceEntity>> observable = ServiceApi.getGenre2(leftEntity.getId());
                execute(observable, new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
                    @Override
                    public void onNext(List<ItemMenuDeviceEntity> entities) {
                        super.onNext(entities);
                        // The added row has a null id and carries the parent genre's name as its
                        // key, which the right-pick handler shows in the header.
                        entities.add(0,new ItemMenuDeviceEntity(null,"全部",leftEntity.getName()));
                        mDoubleRecycleryView.setRightData(entities);
                    }
                });
            }
        });
        mDoubleRecycleryView.setRightItemClickListener(new DoubleRecycleryView.ItemClickListener() {
            @Override
            public void onItemClick(ItemMenuDeviceEntity entity) {
                // Commits the genre shown in the left list only now, together with its sub-genre.
                mSwitch2LeftEntity = mSwitch2ShownLeftEntity;
                mSwitch2RightEntity = entity;
                // Brands were loaded for the previous genre, so the brand pick and its highlight
                // are cleared.
                resetSwitch3();
                if(entity.getId() == null){
                    setItem2Text(entity.getKey());
                } else {
                    setItem2Text(entity.getName());
                }
                mWindowManage2.dismiss();
                itemSelect();
            }
        });

        Observable<List<ItemMenuDeviceEntity>> observable = ServiceApi.getGenre1();
        execute(observable, new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
            @Override
            public void onNext(List<ItemMenuDeviceEntity> entities) {
                super.onNext(entities);
                // With the sub-genre cleared, the next tap builds and loads a new view, unless a
                // right item is picked first.
                mSwitch2RightEntity = null;
                entities.add(0,new ItemMenuDeviceEntity(null,"全部",""));
                mWindowManage2.showWindow(MutipleSprinner.this, mDoubleRecycleryView);
                mDoubleRecycleryView.setLeftData(entities);
            }
        });
    }

    /**
     * Passes -1 to the adapter, a position no row has, and restores the header's default label.
     */
    private void resetSwitch3() {
        mBrand = null;
        setItem3Text("品牌分类");
        if(mAdapter3 != null){
            mAdapter3.selectPosition(-1);
        }
    }

    @OnClick(R.id.layoutSwitch3)
    public void onMLayoutSwitch3Clicked() {
        if(mWindowManage3 == null){
            mWindowManage3 = PopupWindowManage.getInstance(getContext());
        }
        if(mWindowManage3.isShowing()){
            mWindowManage3.dismiss();
            return;
        }
        if(mRecyclerView3 == null){
            mRecyclerView3 = new RecyclerView(getContext());
            UiUtils.configRecycleView(mRecyclerView3,new LinearLayoutManager(getContext()));
            mData3 = new ArrayList<>();
            mAdapter3 = new SprinnerAdapter(mData3);
            mRecyclerView3.setAdapter(mAdapter3);
            mRecyclerView3.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mBrand = mData3.get(position);
                    setItem3Text(mData3.get(position).getName());
                    mWindowManage3.dismiss();
                    mAdapter3.selectPosition(position);
                    itemSelect();
                }
            });
        }

        // Brands are requested for the committed genre id, or for null when no genre is set.
        Observable<List<ItemMenuDeviceEntity>> observable = ServiceApi.getBrand(mSwitch2LeftEntity != null ? mSwitch2LeftEntity.getId() : null);
        execute(observable, new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
            @Override
            public void onNext(List<ItemMenuDeviceEntity> entities) {
                super.onNext(entities);
                mData3.clear();
                // The leading row has a null id, so picking it reports brand null.
                mData3.add(new ItemMenuDeviceEntity(null,"全部",""));
                mData3.addAll(entities);
                mAdapter3.notifyDataSetChanged();
                mWindowManage3.showWindow(MutipleSprinner.this, mRecyclerView3);
            }
        });
    }

    /**
     * Called after each committed pick with the full current selection.
     */
    public interface OnSelectChangeListener{
        /**
         *
         * @param province 省
         * @param city 市
         * @param genre 科室
         * @param subGenre 亚科室
         * @param brand 品牌
         */
        void onSelectChange(String province, String city, String genre,String subGenre,String brand);
    }

    /**
     * The throttle runs on each observable on its own, dropping only emissions of that stream
     * within 500 ms of one passed on. Observing on the main thread lets onNext touch views and
     * popups.
     */
    public void execute(Observable observable,Subscriber subscriber) {
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

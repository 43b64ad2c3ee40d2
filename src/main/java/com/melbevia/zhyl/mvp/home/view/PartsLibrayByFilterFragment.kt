/*
 * Builds a spare-part search from four chained choices: first-level category, second-level
 * category, brand and model. Each row opens its selection activity and passes an "eventbus_tag".
 * The chosen ItemMenuDeviceEntity comes back through the EventBus subscriber with the matching
 * tag, which stores its id and shows its name. Picking a different higher-level value clears the
 * choices below it. Submit requires a brand and opens PartsListActivity with a query URL built
 * from all four ids. Registration in onActivityCreated pairs with unregistration in onDestroy.
 */
package com.melbevia.zhyl.mvp.home.view

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.utils.StringUtils
import com.blankj.utilcode.utils.ToastUtils
import com.melbevia.zhyl.R
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity
import me.jessyan.art.utils.UiUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PartsLibrayByFilterFragment: Fragment() {

    val TAG_SELECT_GENRE1 = "PartsLibrayByFilterFragment_select_genre1"
    val TAG_SELECT_GENRE2 = "PartsLibrayByFilterFragment_select_genre2"
    val TAG_SELECT_BRAND = "PartsLibrayByFilterFragment_select_brand"
    val TAG_SELECT_Model = "PartsLibrayByFilterFragment_select_model"

    /**
     * An empty string means nothing has been chosen at that level. StringUtils.isEmpty checks this
     * for the first-level category and the brand.
     */
    private var mGenre1Id:String = ""
    private var mGenre2Id:String = ""
    private var mBrandId:String = ""
    private var mModelId:String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parts_libray_by_filter, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        view!!.findViewById<LinearLayout>(R.id.layoutSelectGenre1).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(context, SelectGenre1Activity::class.java)
                intent.putExtra("eventbus_tag", TAG_SELECT_GENRE1)
                UiUtils.startActivity(intent)
            }
        })
        view!!.findViewById<LinearLayout>(R.id.layoutSelectGenre2).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The second-level list is scoped by the first-level id, passed as "ubdeda", so it
                // cannot open until that id exists.
                if (StringUtils.isEmpty(mGenre1Id)){
                    ToastUtils.showShortToast("请先选择一级分类")
                    return
                }
                val intent = Intent(context, SelectGenre2Activity::class.java)
                intent.putExtra("eventbus_tag", TAG_SELECT_GENRE2)
                intent.putExtra("ubdeda", mGenre1Id)
                UiUtils.startActivity(intent)
            }
        })
        view!!.findViewById<LinearLayout>(R.id.layoutSelectBrand).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(context, SelectBrandActivity::class.java)
                // Unlike the other rows, brand selection opens without a first-level check, so
                // "ubdeda" may be an empty string here.
                intent.putExtra("ubdeda", mGenre1Id)
                intent.putExtra("eventbus_tag", TAG_SELECT_BRAND)
                UiUtils.startActivity(intent)
            }
        })
        view!!.findViewById<LinearLayout>(R.id.layoutSelectModel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (StringUtils.isEmpty(mGenre1Id)){
                    ToastUtils.showShortToast("请先选择一级分类")
                    return
                }
                val intent = Intent(context, SelectModelActivity::class.java)
                // The two category ids are joined with '&'. For example, "12" and "34" give
                // "12&34", and with no second level chosen the value is "12&".
                intent.putExtra("ubdeda", "$mGenre1Id&$mGenre2Id")
                intent.putExtra("eventbus_tag", TAG_SELECT_Model)
                UiUtils.startActivity(intent)
            }
        })
        view!!.findViewById<TextView>(R.id.tvSubmit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Only the brand is required. Unchosen ids go into the query as empty values, for
                // example brandId=7&firstCategoryId=&secondCategoryId=&modelId=.
                if (StringUtils.isEmpty(mBrandId)){
                    ToastUtils.showShortToast("请选择品牌")
                    return
                }
                val intent = Intent(context, PartsListActivity::class.java)
                val url = String.format("/docapi/sparePart/getSparePartList?brandId=%s&firstCategoryId=%s&secondCategoryId=%s&modelId=%s",
                        mBrandId, mGenre1Id,mGenre2Id,mModelId)
                intent.putExtra("url",url)
                UiUtils.startActivity(intent)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PartsLibrayByFilterFragment_select_genre1")
    fun getGenre1(msgEventBus: ItemMenuDeviceEntity){
        // a different first-level category invalidates every selection below it
        if (mGenre1Id != msgEventBus.id){
            mGenre2Id = ""
            view!!.findViewById<TextView>(R.id.tvSelectGenre2).text = ""
            mBrandId = ""
            view!!.findViewById<TextView>(R.id.tvSelectBrand).text = ""
            mModelId = ""
            view!!.findViewById<TextView>(R.id.tvSelectModel).text = ""
        }
        // The id is stored only after the comparison above, because that check needs the previous
        // id. Re-picking the same category keeps the lower choices.
        mGenre1Id = msgEventBus.id
        view!!.findViewById<TextView>(R.id.tvSelectGenre1).text = msgEventBus.name
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PartsLibrayByFilterFragment_select_genre2")
    fun getGenre2(msgEventBus: ItemMenuDeviceEntity){
        // A new second-level category clears brand and model but leaves the first-level choice.
        // Re-picking the same one keeps them.
        if (mGenre2Id != msgEventBus.id){
            mBrandId = ""
            view!!.findViewById<TextView>(R.id.tvSelectBrand).text = ""
            mModelId = ""
            view!!.findViewById<TextView>(R.id.tvSelectModel).text = ""
        }
        mGenre2Id = msgEventBus.id
        view!!.findViewById<TextView>(R.id.tvSelectGenre2).text = msgEventBus.name
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PartsLibrayByFilterFragment_select_brand")
    fun getBrand(msgEventBus: ItemMenuDeviceEntity){
        // Brand and model simply overwrite their own slot and clear nothing else.
        mBrandId = msgEventBus.id
        view!!.findViewById<TextView>(R.id.tvSelectBrand).text = msgEventBus.name
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "PartsLibrayByFilterFragment_select_model")
    fun getModel(msgEventBus: ItemMenuDeviceEntity){
        mModelId = msgEventBus.id
        view!!.findViewById<TextView>(R.id.tvSelectModel).text = msgEventBus.name
    }
}

/*
 * Shows a third-party service provider's details. onCreate reads the id from the Intent and
 * requests the provider model with it. When the model arrives, the code logs the success and fills
 * the header, rating, order count and labelled business fields. Most text fields get a fixed label
 * prefix joined by string concatenation.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.app.utils.DebugUtils
import com.melbevia.zhyl.mvp.home.model.model.ThirdDetailsModel

//第三方服务商详情页
class ThirdDetailsActivity : NormalActivity(){
    /**
     * Id used for getThirdDetailsModel; it is empty until getIntentData sets it in onCreate.
     */
    private var mId:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_third_details)
        getIntentData()
        setData()
    }
    fun getIntentData(){
        // The extra must be present, because the platform String is checked when it is stored in
        // the non-null field.
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getThirdDetailsModel(mId),
                object : BaseSubscriber<ThirdDetailsModel>(){
                    override fun onNext(model: ThirdDetailsModel) {
                        super.onNext(model)
                        // Logs only on success, before any view is touched.
                        DebugUtils.printELog("请求成功")
                        findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(model.unitImage)
                        findViewById<TextView>(R.id.tvTitle).text = model.name
                        // max is set to 5 before the rating; RatingBar maps the rating onto its
                        // current max.
                        findViewById<RatingBar>(R.id.rbMe).max = 5
                        // level is turned into a float for the bar; a level of 3 gives a rating of
                        // 3.0 against the max of 5.
                        findViewById<RatingBar>(R.id.rbMe).rating = model.level.toFloat()
                        // Through concatenation, a completeOrderNum of 12 shows as 已完成12单.
                        findViewById<TextView>(R.id.tvCount).text = "已完成"+model.completeOrderNum+"单"
                        findViewById<TextView>(R.id.tvIntro).text = model.intro
                        findViewById<TextView>(R.id.tvDeviceOffice).text = "经营范围:  "+model.businessScope
                        findViewById<TextView>(R.id.tvGeneralOffice).text = "服务区域:  "+model.serviceArea
                        findViewById<TextView>(R.id.tvDirector).text = "电话:  "+model.telphone
                        // city and address are joined with no separator between them.
                        findViewById<TextView>(R.id.tvLocation).text = model.city+model.address
                        findViewById<TextView>(R.id.tvOfficialWebsite).text = model.officialWebsite
                        findViewById<TextView>(R.id.tvSetUpTime).text = "成立时间:  "+model.setUpTime
                        findViewById<TextView>(R.id.tvTurnover).text = "年营业额:  "+model.turnover
                        findViewById<TextView>(R.id.tvEmployees).text = "员工数量:  "+model.employees
                        findViewById<TextView>(R.id.tvEngineers).text = "工程师数量:  "+model.engineers
                        findViewById<TextView>(R.id.tvRegnum).text = "已注册人数:  "+model.regnum
                        findViewById<TextView>(R.id.tvAverageWage).text = "平均工资:  "+model.averageWage
                    }
                })
    }
}

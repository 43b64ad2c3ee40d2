/*
 * Shows a school's details in the same way as the research page. The id from the Intent drives one
 * detail request, and the result fills the views of activity_school_details. getIntentData has to
 * run before setData so that the request uses the real id.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.SchoolDetailsModel

//院校详情页
class SchoolDetailsActivity : NormalActivity(){
    /**
     * Holds the id passed to getSchoolDetailsObservable; it is empty until getIntentData runs.
     */
    private var mId:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_details)
        getIntentData()
        setData()
    }
    fun getIntentData(){
        // The extra must be present, because the platform String is checked when it is stored in
        // the non-null field.
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getSchoolDetailsObservable(mId),
                object : BaseSubscriber<SchoolDetailsModel>(){
                    override fun onNext(model: SchoolDetailsModel) {
                        super.onNext(model)
                        findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(model.unitImage)
                        findViewById<TextView>(R.id.tvTitle).text = model.name
                        findViewById<TextView>(R.id.tvIntro).text = model.intro
                        findViewById<TextView>(R.id.tvPhone).text = model.telphone
                        findViewById<TextView>(R.id.tvLocation).text = model.address
                        findViewById<TextView>(R.id.tvOfficialWebsite).text = model.officialWebsite
                        // students goes through toString so its value is shown as text; the other
                        // fields are assigned directly.
                        findViewById<TextView>(R.id.tvCount).text = model.students.toString()
                        findViewById<TextView>(R.id.tvXuexiaoyuanxi).text = model.department
                        findViewById<TextView>(R.id.tvKeYanXiangMu).text = model.researchProject
                        findViewById<TextView>(R.id.tvKeYanChengGuo).text = model.researchResults
                    }
                })
    }
}

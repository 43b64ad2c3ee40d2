/*
 * Shows one research institution's details. onCreate sets the layout, reads the id from the
 * Intent, then requests the detail model and writes each field into its view when the model
 * arrives. getIntentData must run before setData because the request is built from mId.
 */
package com.melbevia.zhyl.mvp.home.view

import android.os.Bundle
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.melbevia.zhyl.R
import com.melbevia.zhyl.app.BaseSubscriber
import com.melbevia.zhyl.app.NormalActivity
import com.melbevia.zhyl.app.net.ServiceApi
import com.melbevia.zhyl.mvp.home.model.model.ResearchDetailsModel

//科研详情页
class ResearchDetailsActivity : NormalActivity(){
    /**
     * Id passed to the detail request; it is empty only until getIntentData runs.
     */
    private var mId:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_research_details)
        getIntentData()
        setData()
    }
    fun getIntentData(){
        // The Intent must carry this extra, because the platform String is checked against the
        // non-null field type on assignment.
        mId = intent.getStringExtra("ubdeda")
    }

    private fun setData() {
        execute(ServiceApi.getResearchDetailsObservable(mId),
                object : BaseSubscriber<ResearchDetailsModel>(){
                    // Runs for each emitted model; views are looked up by id every time, so the
                    // layout must contain every id used here.
                    override fun onNext(model: ResearchDetailsModel) {
                        super.onNext(model)
                        findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(model.unitImage)
                        findViewById<TextView>(R.id.tvTitle).text = model.name
                        findViewById<TextView>(R.id.tvIntro).text = model.intro
                        findViewById<TextView>(R.id.tvPhone).text = model.telphone
                        findViewById<TextView>(R.id.tvLocation).text = model.address
                        findViewById<TextView>(R.id.tvOfficialWebsite).text = model.officialWebsite
                        findViewById<TextView>(R.id.tvPatent).text = model.patent
                        findViewById<TextView>(R.id.tvDissertation).text = model.dissertation
                        findViewById<TextView>(R.id.tvResearchResults).text = model.researchResults
                    }
                })
    }
}

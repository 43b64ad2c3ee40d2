/*
 * Looks up spare parts by a part number that is typed in or filled by a scan. The scan icon opens
 * ScanActivity, and a String posted on EventBus with tag "ScanActivity" is written into the input
 * field. Submit rejects an empty field; otherwise it opens PartsListActivity with a URL carrying
 * the code. EventBus registration happens in onActivityCreated and is undone in onDestroy.
 */
package com.melbevia.zhyl.mvp.home.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.utils.ToastUtils
import com.melbevia.zhyl.R
import com.melbevia.zhyl.mvp.user.view.ScanActivity
import me.jessyan.art.utils.UiUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class PartsLibraySearchFragment: Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_parts_libray_search, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        view!!.findViewById<ImageView>(R.id.ivScan).setOnClickListener {
            UiUtils.startActivity(ScanActivity::class.java)
        }

        view!!.findViewById<TextView>(R.id.tvSubmit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val etCode = view!!.findViewById<EditText>(R.id.etCode)
                // Only a zero-length field is rejected, so input made only of spaces passes and is
                // sent encoded.
                if (etCode.text.length == 0){
                    ToastUtils.showShortToast("请输入配件号码")
                    return
                }
                val intent = Intent(context, PartsListActivity::class.java)
                val etCode1 = view!!.findViewById<EditText>(R.id.etCode)
                // The code goes into the query percent-encoded.
                val url = String.format("/docapi/sparePart/getSparePartListByPartsNo?partsNo=%s", Uri.encode(etCode1.text.toString()))
                intent.putExtra("url",url)
                UiUtils.startActivity(intent)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // receives the code read by ScanActivity
    @Subscriber(mode = ThreadMode.MAIN, tag = "ScanActivity")
    fun getScanCode(code: String){
        // The scanned code replaces any typed text. It does not submit the search by itself.
        view!!.findViewById<EditText>(R.id.etCode).setText(code)
    }
}

/*
 * Lets the user choose or add a server base URL from the list stored in
 * GlobalVariable.CUSTOM_SERVER_URL_LIST, which init reorders so three fixed URLs come first. The
 * adapter keeps no copy of that list and reads it on every count and bind, so each change to it is
 * followed by notifyDataSetChanged. Tapping a row writes the chosen address into LocalInfo and
 * CUSTOM_SERVER_URL, and the restart button kills the app's processes so it starts again. The
 * screen also shows the push registration token JSON and has a crash button.
 */
package com.videogo.user.login

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.videogo.push.PushUtils
import com.videogo.ui.BaseActivity
import com.videogo.ui.BasePresenter
import com.videogo.user.R
import com.videogo.util.GlobalVariable
import com.videogo.util.LocalInfo
import com.videogo.util.ToastUtils

import kotlinx.android.synthetic.main.activity_custom_server_url.*

class CustomServerUrlActivity : BaseActivity<BasePresenter>() {
    // Kept as a field so the add-button listener can refresh the list; assigned once in init.
    var myAdapter: Adapter? = null
    // Mirrors the text field after each edit and is read only when the add button is pressed.
    var mCustomeServiceUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_server_url)
        init()
    }

    // Kills every other process of the app, then this one, so the new server takes effect on restart
    private fun killAppProcess() {
        val mActivityManager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mList = mActivityManager.runningAppProcesses
        for (ai in mList) {
            if (ai.pid != Process.myPid()) {
                Process.killProcess(ai.pid)
            }
        }
        // The current process is killed only after the loop has gone through every other process.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    fun init() {
        // Each fixed URL is removed before it is inserted at index 0, so it appears once, and the
        // reverse insertion order puts api first, then test14, then test15; for example [x,
        // test14] becomes [api, test14, test15, x].
        val customServerUrlList = GlobalVariable.CUSTOM_SERVER_URL_LIST.get()
        customServerUrlList.remove("https://test15.server.example")
        customServerUrlList.remove("https://test14.server.example")
        customServerUrlList.remove("https://api.server.example")
        customServerUrlList.add(0, "https://test15.server.example")
        customServerUrlList.add(0, "https://test14.server.example")
        customServerUrlList.add(0, "https://api.server.example")
        // Writes the reordered list back so the adapter and later reads see it.
        GlobalVariable.CUSTOM_SERVER_URL_LIST.set(customServerUrlList)
        val myAdapter = Adapter()
        this.myAdapter = myAdapter
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setAdapter(myAdapter)
        title_bar.addBackButton { onBackPressed() }
        // Opens the system app-details settings screen for this package.
        title_bar.addRightTextButton("应用详情") {
            val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", application.packageName, null))
            startActivity(intent)
        }
        add_service_url.setOnClickListener {
            if (TextUtils.isEmpty(mCustomeServiceUrl)
                || !mCustomeServiceUrl.startsWith("https://")
            ) {
                ToastUtils.showShort("请正确填写服务地址")
                return@setOnClickListener
            }
            val mList = GlobalVariable.CUSTOM_SERVER_URL_LIST.get()
            // Inserting at index size appends the URL to the end of the list.
            mList.add(GlobalVariable.CUSTOM_SERVER_URL_LIST.get().size, mCustomeServiceUrl)
            GlobalVariable.CUSTOM_SERVER_URL_LIST.set(mList)
            this.myAdapter?.notifyDataSetChanged()
        }
        custom_service_url.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mCustomeServiceUrl = custom_service_url.text.toString()
            }
        })
        restart.setOnClickListener { killAppProcess() }
        push_register_json.text = PushUtils.getRegisterTokenJson()
        // Deliberate crash for testing crash reporting
        crash_btn.setOnClickListener {
            val crash: String? = null
            crash!!.length
        }
    }

    // Both getItemCount and onBindViewHolder read the global list directly.
    class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_server_url_item, parent, false)
            return ViewHolder(view, this)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                holder.url?.text = GlobalVariable.CUSTOM_SERVER_URL_LIST.get()[position] as String
                // The row whose full text equals LocalInfo's servAddr is drawn red and every other
                // row black, so recycled views never keep a stale colour.
                if (TextUtils.equals(
                        holder.url?.text,
                        LocalInfo.getInstance().servAddr
                    )
                ) {
                    holder.url?.setTextColor(Color.RED)
                } else {
                    holder.url?.setTextColor(Color.BLACK)
                }
            }
        }

        override fun getItemCount(): Int {
            return GlobalVariable.CUSTOM_SERVER_URL_LIST.get().size
        }
    }

    class ViewHolder(itemView: View, adapter: Adapter) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null if the inflated row has no view with this id, so every use goes through safe calls.
         */
        var url: TextView? = itemView.findViewById(R.id.custom_service_url)

        init {
            url?.setOnClickListener {
                val servAddr = url?.text?.toString()
                    ?.replace("https://", "")
                    ?.replace("http://", "")
                LocalInfo.getInstance().servAddr = servAddr
                GlobalVariable.CUSTOM_SERVER_URL.set(url!!.text!!.toString())
                // Redraws every row so the colours reflect the new servAddr.
                adapter.notifyDataSetChanged()
            }
        }
    }
}

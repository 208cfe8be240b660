/*
 * Debug screen that lists log entries and lets the user pick a color-config file name. onCreate
 * must run initData before initView, because initRecyclerView reads logInfoList with !!.
 * initColorView binds three radio buttons to GlobalVariable.RN_COLOR_CONFIGS_FILENAME: each click
 * stores a file name, and on start the group checks the button matching the stored name.
 */
package com.videogo.user.debug.log

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.videogo.ui.BaseActivity
import com.videogo.ui.BaseContract
import com.videogo.user.R
import com.videogo.user.debug.log.bean.LogItemInfo
import com.videogo.util.GlobalVariable

import java.util.ArrayList

class LogInfoListActivity : BaseActivity<BaseContract.Presenter>() {
    var logInfoList:java.util.ArrayList<LogItemInfo>? = null
    var logAdapter:LogAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.log_list_activity)
        initData()
        initView()
    }

    fun initData(){
        logInfoList = ArrayList()
        // The only row; LogAdapter shows its name.
        logInfoList?.add(LogItemInfo("推送日志","pushFile"))
    }

    private fun initColorView(){
        // Each click stores the file name and then checks the button in the group rg explicitly,
        // keeping the selection in step with the stored value.
        findViewById<RadioButton>(R.id.green_rb).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfigGreen.json")
                findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.green_rb).id)
            }
        })
        findViewById<RadioButton>(R.id.red_rb).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfigRed.json")
                findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.red_rb).id)
            }
        })
        findViewById<RadioButton>(R.id.default_rb).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                GlobalVariable.RN_COLOR_CONFIGS_FILENAME.set("colorsConfig.json")
                findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.default_rb).id)
            }
        })

        // Syncs the starting selection with the stored name, e.g. "colorsConfigRed.json" checks
        // red_rb; any other value leaves the group as the layout defines it.
        when(GlobalVariable.RN_COLOR_CONFIGS_FILENAME.get()){
            "colorsConfig.json" ->findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.default_rb).id)
            "colorsConfigGreen.json" -> findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.green_rb).id)
            "colorsConfigRed.json" -> findViewById<RadioGroup>(R.id.rg).check(findViewById<RadioButton>(R.id.red_rb).id)
        }
    }

    fun initView(){
        initColorView()
        initRecyclerView()
    }

    /**
     * Lists logInfoList, which initData has built, one row under another.
     */
    private fun initRecyclerView(){
        // Data is loaded into the adapter before it is attached, so the list shows its row on
        // first layout.
        logAdapter = LogAdapter(this)
        logAdapter?.setData(logInfoList!!)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = logAdapter
    }
}

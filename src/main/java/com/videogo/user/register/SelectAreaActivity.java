/*
 * Lets the user pick a country or region from an indexed, searchable list and returns the choice
 * as a wrapped AreaInfo under "com.oblatix.smart.EXTRA_AREA_INFO". The current choice arrives
 * under the same key and, when it has a name, is shown as a list header. Areas come from the
 * cached UserVariable.AREA_LIST, or from the presenter when that cache is empty. Tapping an area
 * saves its id and asks the presenter for its domain info; on success the activity finishes, and
 * finish sets RESULT_OK with whatever mAreaInfo holds.
 */
package com.videogo.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.videogo.data.UserVariable;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.user.AreaInfo;
import com.videogo.ui.BaseActivity;
import com.videogo.user.R;
import com.videogo.util.GlobalVariable;
import com.videogo.widget.PinnedSectionListView;
import com.videogo.widget.TitleBar;
import com.videogo.widget.Utils;
import com.videogo.widget.indexbar.IndexBar;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 *用户注册时选择国家或地区
 */
public class SelectAreaActivity extends BaseActivity<SelectAreaContract.Presenter> implements View.OnClickListener, AdapterView.OnItemClickListener, SelectAreaContract.View {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate, through
     * SelectAreaActivity_ViewBinding, and are null before that call.
     */
    public TitleBar mTitleBar;
    public RelativeLayout mLayoutSearch;
    public EditText mSearchEt;
    public ImageView mSearchImg;
    public ImageView mSearchDelete;
    public TextView mNoResult;
    public PinnedSectionListView mAreaListView;
    public IndexBar mIndexBar;

    public ArrayList<AreaInfo> mAreaInfos;
    public SelectAreaAdapter mAdapter;
    /**
     * Area handed back in finish: first the one passed in, replaced by the presenter's result
     * after a successful domain lookup.
     */
    public AreaInfo mAreaInfo;
    public SelectAreaPresenter mPresenter;
    public TextView mSelectedArea;
    public View mSelectedAreaView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        setPresenter(new SelectAreaPresenter(this, this));
        // Binding must come before initView, which uses the bound views, and initData must come
        // first because initView reads mAreaInfo and mPresenter.
        ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    private void initData() {
        mAreaInfo = (AreaInfo) Parcels.unwrap(getIntent().getParcelableExtra("com.oblatix.smart.EXTRA_AREA_INFO"));
        mAreaInfos = new ArrayList<>();
        mPresenter = (SelectAreaPresenter) getPresenter();
    }

    private void initView() {
        mTitleBar.setTitle(R.string.select_area);
        mSelectedAreaView = LayoutInflater.from(this).inflate(R.layout.selected_area_item, null);
        mSelectedArea = (TextView) mSelectedAreaView.findViewById(R.id.select_area);
        if (mAreaInfo != null && !TextUtils.isEmpty(mAreaInfo.getName()))
        {
            mSelectedArea.setText(mAreaInfo.getName());
            // The header is only added for a named area; otherwise the list has no header and
            // getHeaderViewsCount() is 0.
            mAreaListView.addHeaderView(mSelectedAreaView);
        }
        mAdapter = new SelectAreaAdapter(this);
        mAreaListView.setAdapter(mAdapter);
        mIndexBar.setSections(IndexBar.INDEX_SORT);
        mIndexBar.setIndexBarFilter(new IndexBar.IIndexBarFilter()
        {
            @Override
            public void filterList(float value, int index, String section)
            {
                Integer i = mAdapter.getPositionByIndex(section);
                if (i != null)
                {
                    // Adapter positions exclude the header, so the header count is added. Example:
                    // a section at adapter position 3 with the header shown scrolls to list
                    // position 4.
                    mAreaListView.setSelection(i + mAreaListView.getHeaderViewsCount());
                }
            }
        });
        // The cast assumes the cached list is an ArrayList; an empty or missing cache triggers a
        // fetch whose result arrives in getAreaInfosSuccess.
        mAreaInfos = (ArrayList<AreaInfo>) UserVariable.AREA_LIST.get();
        if (mAreaInfos == null || mAreaInfos.size() == 0)
        {
            mPresenter.getAreaInfos();
        }
        else
        {
            mAdapter.setLists(mAreaInfos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        mTitleBar.addLeftButton(R.drawable.login_close_btn_selector, Utils.dp2px(this,15), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//标题栏退出按钮
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(mSearchEt.getText()))
                {
                    mSearchDelete.setVisibility(View.GONE);
                }
                else
                {
                    mSearchDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                mAdapter.searchLists(s.toString());
                mAdapter.notifyDataSetChanged();
                // The isSearch branch below always runs after this one and sets the final state of
                // the header and the no-result text.
                if (TextUtils.isEmpty(s.toString())) {
                    mSelectedAreaView.setVisibility(View.VISIBLE);
                    mNoResult.setVisibility(View.GONE);
                }
                if (mAdapter.isSearch()) {
                    mSelectedAreaView.setVisibility(View.GONE);
                    if (mAdapter.getShowObjects().size() == 0) {
                        mNoResult.setVisibility(View.VISIBLE);
                    } else {
                        mNoResult.setVisibility(View.GONE);
                    }
                } else {
                    mSelectedAreaView.setVisibility(View.VISIBLE);
                    mNoResult.setVisibility(View.GONE);
                }
            }
        });
        mSearchDelete.setOnClickListener(this);
        mAreaListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_delete)
        {
            // Clearing the text fires the watcher, which hides this button and resets the search.
            mSearchEt.setText("");
            mSearchEt.requestFocus();
        }
    }

    @Override
    public void finish() {
        // Every exit, including the title-bar close button, returns RESULT_OK; closing without a
        // pick hands back the area that came in.
        setResult(RESULT_OK, new Intent().putExtra("com.oblatix.smart.EXTRA_AREA_INFO", Parcels.wrap(mAreaInfo)));
        super.finish();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the header, which was added without data, so tapping it gives null
        // here and is ignored, as is any row whose item is not an AreaInfo.
        Object o = parent.getAdapter().getItem(position);
        if (o != null && o instanceof AreaInfo)
        {
            AreaInfo areaInfo = (AreaInfo) o;
            // The id is saved before the domain request, so it stays saved even if that request
            // fails.
            GlobalVariable.AREA_ID.set(areaInfo.getId());//将选中的国家id保存
            mPresenter.getDoaminInfo(areaInfo);
        }
    }


    @Override
    public void getAreaInfosSuccess(List<AreaInfo> areaInfos) {
        mAreaInfos = (ArrayList<AreaInfo>) areaInfos;
        // Caching the list lets later openings skip the fetch in initView.
        UserVariable.AREA_LIST.set(areaInfos);
        mAdapter.setLists(mAreaInfos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAreaInfosFail(VideoGoNetSDKException e) {
        showToast(e);
    }

    @Override
    public void getDoaminInfoSuccess(AreaInfo areaInfo) {
        mAreaInfo = areaInfo;
        // A null result still finishes, returning a null area.
        if (null != areaInfo) {
            GlobalVariable.AREA_ID.set(areaInfo.getId());//保存对应地区的id
        }
        finish();
    }

    @Override
    public void getDoaminInfoFail(VideoGoNetSDKException e) {
        showToast(e);
    }

}

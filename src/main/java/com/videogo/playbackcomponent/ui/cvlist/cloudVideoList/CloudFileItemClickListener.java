/*
 * Handles a tap on one cloud video row. In edit mode it toggles the row's file in a selection map
 * that the caller passes in, syncs the row's checkbox, and refreshes the title count and the
 * enabled state of the delete and download buttons. Outside edit mode it passes the file's start
 * time to a callback, which must be registered with setListener first.
 */
package com.videogo.playbackcomponent.ui.cvlist.cloudVideoList;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.videogo.back.R;
import com.videogo.model.v3.cloud.CloudFile;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.widget.TitleBar;

public class CloudFileItemClickListener implements View.OnClickListener {

    public Activity mContext = null;
    public CheckBox mSelectCheck = null;
    public CloudFile mCloudFile;
    /**
     * Fixed at construction, so a row's listener has to be rebuilt when edit mode is switched.
     */
    public boolean iEdit;
    public CloudFileItemListenerCallback mListener = null;
    /**
     * Used as a set, with each file mapped to itself. Its size is the count shown in the title, so
     * the caller owns it and can pass the same instance to every row.
     */
    public ArrayMap<CloudFile, CloudFile> selectedCloudFiles;
    public IPlayDataInfo playDataInfo;
    public TitleBar mTitleBar;
    public ImageView mDownloadBtn;
    public ImageView mDeleteBtn;


    public CloudFileItemClickListener(Activity context, CheckBox selectView,
                                      CloudFile cloudFile, boolean isEdit,
                                      ArrayMap<CloudFile, CloudFile> selectedCloudFiles,
                                      IPlayDataInfo playDataInfo, TitleBar titleBar,
                                      ImageView downloadBtn, ImageView deleteBtn) {
        mContext = context;
        mSelectCheck = selectView;
        mCloudFile = cloudFile;
        iEdit = isEdit;
        this.selectedCloudFiles = selectedCloudFiles;
        this.playDataInfo = playDataInfo;
        mTitleBar = titleBar;
        mDownloadBtn = downloadBtn;
        mDeleteBtn = deleteBtn;
    }

    @Override
    public void onClick(View v) {
        if (iEdit) {
            if (selectedCloudFiles.containsKey(mCloudFile)) {
                mSelectCheck.setChecked(false);
                selectedCloudFiles.remove(mCloudFile);
            } else {
                mSelectCheck.setChecked(true);
                selectedCloudFiles.put(mCloudFile, mCloudFile);
            }

            // The title and buttons follow the map's total size, not just this row. For example,
            // selecting a second file makes the title read with "2". Deselecting the last selected
            // file restores the plain edit title and disables both buttons.
            if (selectedCloudFiles.size() > 0) {
                mTitleBar.setTitle(mContext.getString(R.string.edit_txt_num, String.valueOf(selectedCloudFiles.size())));
                mDeleteBtn.setEnabled(true);
                mDownloadBtn.setEnabled(true);
            } else {
                mTitleBar.setTitle(mContext.getString(R.string.edit_txt));
                mDeleteBtn.setEnabled(false);
                mDownloadBtn.setEnabled(false);
            }

        } else {
            if (mListener != null) {
               // Does nothing when no callback was set.
               mListener.onStartPlayback(mCloudFile.getStartTime());
            }
        }
    }

    public void setListener(CloudFileItemListenerCallback listener) {
        mListener = listener;
    }

    public interface CloudFileItemListenerCallback {
        void onStartPlayback(long startTime);
    }
}

/*
 * Loads one device channel's cloud recordings for the React playback list and reports each outcome
 * through the injected list controller. hasVideoDays fetches the days that have recordings once,
 * then replays the stored list on later calls. loadCloudVideo fetches one day's files, fills in
 * details for files that lack a cover picture, sorts them newest first and hands them to the
 * controller. Detail requests share mLoadingSeqIds under the presenter's monitor, so a file
 * already being fetched is not requested twice at the same time.
 */
package com.videogo.playbackcomponent.rn.bus.cloud

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.LruCache

import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.videogo.data.cloud.CloudRepository
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.http.data.PlaybackCloudRepository
import com.videogo.playbackcomponent.http.model.ItemVideoDay
import com.videogo.playbackcomponent.rn.bus.IReactPlaybackVideoListController
import com.videogo.playbackcomponent.task.YsQueryHistoryLocalListAsyncTask
import com.videogo.playbackcomponent.ui.YsPlaybackContract
import com.videogo.playerdata.device.IPlayDataInfo
import com.videogo.ui.BasePresenter
import com.videogo.util.LogUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.abs
import kotlin.math.max

@SuppressLint("SimpleDateFormat")
class ReactBusCloudPresenter(
    val playdataInfo: IPlayDataInfo,
    val iReactPlaybackVideoListController: IReactPlaybackVideoListController
) : BasePresenter() {

    /**
     * Held so that a new loadCloudVideo call can dispose the previous request before it subscribes
     * again.
     */
    private var loadCloudFileDisposable: Disposable? = null

    /**
     * Last ratio of file size to duration computed in onNext.
     */
    private var mCloudSizePreSecond = 0f

    private var simpleDate = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Files whose detail request is in flight; membership uses CloudFile equality, and entries
     * leave the set in the finally block of loadCloudVideoDetailInternal.
     */
    private val mLoadingSeqIds = HashSet<CloudFile>()
    private var mLocalTask: YsQueryHistoryLocalListAsyncTask? = null
    private var mItemVideoDayList: ArrayList<ItemVideoDay>? = ArrayList<ItemVideoDay>()
    /**
     * Set once any day query returns; after that, hasVideoDays answers from mItemVideoDayList
     * without a network call.
     */
    private var mCloudIsLoaded = false

    private val mLocalCache: LruCache<String, List<CloudFile>> =
        object : LruCache<String, List<CloudFile>>(1000) {
            // Each entry costs one plus its list length, so a 9-file list uses 10 of the 1000
            // budget; a null value counts as 1.
            override fun sizeOf(key: String, value: List<CloudFile>?): Int {
                return if (null == value) {
                    1
                } else {
                    1 + value.size
                }
            }
        }


    /**
     * Loads details for the given files, skipping those already being loaded elsewhere.
     */
    private fun loadCloudVideoDetailInternal(
        deviceSerial: String?,
        channelNo: Int,
        seqIds: MutableList<CloudFile>
    ): List<CloudFile>? {
        return try {
            synchronized(this@ReactBusCloudPresenter) {
                // Removes in-flight files from the caller's list in place and claims the rest in
                // one locked pass, so two callers cannot both claim the same file.
                val iterator: MutableIterator<CloudFile> = seqIds.iterator()
                while (iterator.hasNext()) {
                    val id: CloudFile = iterator.next()
                    if (mLoadingSeqIds.contains(id)) {
                        iterator.remove()
                    } else {
                        mLoadingSeqIds.add(id)
                    }
                }
            }

            // get() waits for the detail result; if filtering emptied the list, null is returned
            // and no request is made.
            if (seqIds.isNotEmpty()) {
                CloudRepository.getCloudVideoDetail(deviceSerial, channelNo, seqIds)
                    .get()
            } else null
        } catch (e: VideoGoNetSDKException) {
            // Only VideoGoNetSDKException becomes null; other exceptions propagate, and the
            // finally block still releases the claims.
            LogUtil.w(TAG, e)
            null
        } finally {
            synchronized(this@ReactBusCloudPresenter) {
                // seqIds now holds only the files this call claimed, so only those claims are
                // released.
                for (seqId in seqIds) mLoadingSeqIds.remove(seqId)
            }
        }
    }

    fun hasVideoDays() {
        if (mCloudIsLoaded) {
            iReactPlaybackVideoListController.loadDaysSuccess(mItemVideoDayList!!)
            return
        }
        PlaybackCloudRepository.hasVideoDays(
            playdataInfo.getPlayDeviceSerial(),
            playdataInfo.getPlayChannelNo()
        )
            .asyncRemote(object : AsyncListener<List<ItemVideoDay>, Exception>() {
                override fun onError(e: Exception?) {
                    // An error reports code -1 with an empty message and leaves mCloudIsLoaded
                    // false, so the next call queries again.
                    iReactPlaybackVideoListController.loadCloudFailed(-1, "")
                }

                override fun onResult(itemVideoDays: List<ItemVideoDay>?, from: From?) {
                    // Set even when the result is null; in that case the controller is not told
                    // and the stored list keeps its old contents.
                    mCloudIsLoaded = true
                    if (itemVideoDays != null) {
                        mItemVideoDayList!!.clear()
                        mItemVideoDayList!!.addAll(itemVideoDays)
                        iReactPlaybackVideoListController.loadDaysSuccess(itemVideoDays)
                    }
                }
            })
    }

    fun loadCloudVideo(searchDate: Calendar) {
        // Cancels any earlier day's request so that only the latest search reaches the observer.
        loadCloudFileDisposable?.dispose()

        val startCloudFile: CloudFile? = null
        subscribeAsync(
            CloudRepository.getCloudVideo(
                playdataInfo.getPlayDeviceSerial(),
                playdataInfo.getPlayChannelNo(), -1, simpleDate.format(searchDate.timeInMillis)
            )
                .rxGet()
                .flatMap { mCloudFiles ->
                    val size = mCloudFiles.size
                    var index = 0
                    if (null != startCloudFile) {
                        val n = mCloudFiles.size
                        for (i in 0 until n) {
                            val sf = mCloudFiles[i]
                            if (startCloudFile.key == sf.key) {
                                index = i
                                break
                            }
                        }
                    }

                    val cloudFiles = ArrayList<CloudFile>()
                    // The window starts half of MAX_LOAD_DETAIL_COUNT before index and is clamped
                    // at 0, so an index of 3 with a count of 10 gives -2, which becomes 0.
                    var start = index - YsPlaybackContract.MAX_LOAD_DETAIL_COUNT / 2
                    start = max(0, start)
                    for (i in start until size) {
                        val cloudFile = mCloudFiles[i]
                        // Only files without a cover picture are sent for details.
                        if (TextUtils.isEmpty(cloudFile.coverPic)) {
                            cloudFiles.add(cloudFile)
                        }
                    }
                    if (cloudFiles.size > 0) {
                        val list = loadCloudVideoDetailInternal(
                            playdataInfo.getPlayDeviceSerial(), playdataInfo.getPlayChannelNo(),
                            cloudFiles
                        )
                        if (null != list) {
                            for (sf in mCloudFiles) {
                                for (f in list) {
                                    if (sf.key == f.key) {
                                        // Matching is by key, and the inner scan stops at the
                                        // first detail found for each listed file.
                                        sf.copy(f)
                                        break
                                    }
                                }
                            }
                        } else {
                            // A null detail result empties the whole list, so onNext then reports
                            // loadCloudEmpty.
                            mCloudFiles.clear()
                        }
                    }
                    // doOnNext below sorts this same list in place before the observer receives
                    // it.
                    Observable.just(mCloudFiles)
                }
                .doOnNext(CloudFileSortConsumer),
            object : Observer<List<CloudFile>> {
                override fun onSubscribe(d: Disposable) {
                    loadCloudFileDisposable = d
                }

                override fun onNext(list: List<CloudFile>) {
                    LogUtil.d(TAG, "size:${list.size}");
                    if (list.isEmpty()) {
                        iReactPlaybackVideoListController.loadCloudEmpty();
                    } else {
                        iReactPlaybackVideoListController.loadCloudSuccess(list);
                    }
                    for (f in list) {
                        val time = abs(f.stopTime - f.startTime)
                        if (time > 0 && f.fileSize > 0) {
                            // Each file with a positive duration and size overwrites the ratio, so
                            // the last such file in the newest-first list wins; for example, a
                            // size of 6000 over a duration of 3000 gives 2.0.
                            mCloudSizePreSecond = 1.0f * f.fileSize / time
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    val errorCode =
                        if (e is VideoGoNetSDKException) e.errorCode else 99991
                    iReactPlaybackVideoListController.loadCloudFailed(errorCode, e.message ?: "");
                }

                override fun onComplete() {

                }
            }
        )
    }

    companion object {
        const val TAG = "ReactBusLocalPresenter"

        var cloudFiles = ArrayList<CloudFile>()
    }
}

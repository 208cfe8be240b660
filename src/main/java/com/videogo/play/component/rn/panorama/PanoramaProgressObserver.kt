/*
 * Follows a stream of PanoramicInfo updates while a panorama is being generated. While progress is
 * below 100, it pushes the helper's runnable back to five seconds out. At 100, it downloads the
 * level pictures as bitmaps and hands them to the helper to combine. Both subscriptions add their
 * Disposable to the helper's shared composite, and each failure path removes the cover before
 * reporting failure.
 */
package com.videogo.play.component.rn.panorama

import android.graphics.Bitmap

import com.videogo.exception.VideoGoNetSDKException
import com.videogo.model.v3.panoramic.PanoramicInfo
import com.videogo.util.BitmapUtils
import com.videogo.util.CommonUtils

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * 下载模型的ob
 *
 */
internal class PanoramaProgressObserver(private val helper: PtzPanoramaViewHelper,
        private val deviceSerial: String) : Observer<PanoramicInfo> {

    override fun onError(e: Throwable) {
        e.printStackTrace()
        if (e is VideoGoNetSDKException) {
            CommonUtils.showToast(helper.activity, e.resultDes, e.errorCode)
        }

        helper.removeCover()
        helper.generatePanoramicInfoFail()
    }

    override fun onSubscribe(d: Disposable) {
        helper.mCompositeSubscription.add(d)
    }

    override fun onNext(info: PanoramicInfo) {
        if (info.progress < 100) {
            // Removing before posting means repeated updates below 100 replace the pending
            // callback rather than stacking further copies of it.
            helper.vdHandler.removeCallbacks(helper.runnable)
            helper.vdHandler.postDelayed(helper.runnable, 5000L)
        } else { // 生成全景图成功就去下载全景信息

            // The download uses the play device serial from helper.mDeviceInfo, while the serial
            // given to this observer is the one passed on with the bitmaps.
            BitmapUtils.download(helper.activity,
                    helper.mDeviceInfo.getPlayDeviceSerial(),
                    info.levelPics).subscribe(object : SingleObserver<Array<Bitmap>> {
                // A download error ends in failPanoramicInfo, whereas an error on the progress
                // stream ends in generatePanoramicInfoFail.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    if (e is VideoGoNetSDKException) {
                        CommonUtils.showToast(helper.activity, e.resultDes,
                                e.errorCode)
                    }

                    helper.removeCover()
                    helper.failPanoramicInfo()
                }

                override fun onSubscribe(d: Disposable) {
                    helper.mCompositeSubscription.add(d)
                }

                override fun onSuccess(bitmaps: Array<Bitmap>) {
                    helper.removeCover()
                    helper.handleCombineBitmaps(deviceSerial, bitmaps)
                }
            })
        }
    }

    /**
     * Completion needs no handling because the result path starts from onNext at progress 100.
     */
    override fun onComplete() {

    }
}

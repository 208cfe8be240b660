package com.dorrelix.device.update

/**
 * onUpdateFail receives a null productModel when the whole start request fails, not one module.
 */
interface IUpdateProgressCallback {

    /**
     * 开始OTA升级，即开始调用OTA请求
     */
    fun startOtaUpdate()

    /**
     * 升级失败
     */
    fun onUpdateFail(productModel: String?, errorCode: Int)

    /**
     * 升级进度回调
     * @param productModel 模块的 productModel
     * @param status 升级阶段或升级进度
     * @param progress 进度值
     */
    fun onProgress(productModel: String, status: Int, progress: Int)

    /**
     * 升级成功
     * @param productModel 模块的 productModel
     */
    fun onUpdateSuccess(productModel: String)
}

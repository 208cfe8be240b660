package com.videogo.xrouter.service.liveplay;

/**
 * PTZ预览相关回调
 */
public interface PtzPanaromaListener {
    /**
     * 全景图制作失败
     *
     * @param code : 原始返回码
     */
    void onGenerateFail(int code);

    /**
     * 全景图制作成功: picUrl全景图url
     *
     * @param picUrl
     * @return void
     */
    void onGenerateSuccess(String picUrl);

    /**
     * 全景图制作进度
     *
     * @param progress
     * @return void
     */
    void onProgress(int progress);


}

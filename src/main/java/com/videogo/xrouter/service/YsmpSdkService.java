package com.videogo.xrouter.service;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * Provider contract for opening mini-program pages and requesting their configs; the extras
 * overload of navigateToDetail requires a non-null Bundle.
 */
public interface YsmpSdkService extends IProvider {

    /**
     * 跳转艾助理
     *
     * @param extraH5
     */
    void navigateTo(Bundle extraH5);


    /**
     * 跳转到详情
     *
     * @param productId
     * @param version
     * @param type
     * @param requestCode
     */
    void navigateToDetail(String productId, String version, String type, int requestCode);

    /**
     * 跳转到详情
     *
     * @param productId
     * @param version
     * @param type
     * @param requestCode
     * @param extras
     */
    void navigateToDetail(String productId, String version, String type, int requestCode, @NonNull Bundle extras);

    /**
     * 批量请求小程序配置
     *
     * @param models
     */
    void resolveMiniProgramConfigs(List<Model> models);


    /**
     * Plain holder with public mutable fields. The constructor stores its arguments without
     * checks, so any field may be null.
     */
    class Model {
        public String productId;
        public String version;
        public String type;
        /**
         * Kept as the caller supplied it; nothing here computes or checks it.
         */
        public String md5;

        /**
         * 创建对象
         *
         * @param productId
         * @param version
         * @param type
         * @param md5
         */
        public Model(String productId, String version, String type, String md5) {
            this.productId = productId;
            this.version = version;
            this.type = type;
            this.md5 = md5;
        }
    }
}

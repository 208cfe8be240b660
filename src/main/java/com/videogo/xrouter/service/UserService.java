package com.videogo.xrouter.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户相关接口
 */
public interface UserService extends IProvider {

    /**
     * 清空用户信息
     * @param isExit 是否完全退出
     */
    void clearUserData(boolean isExit);

    /**
     * 微门户介绍页logo获取
     * @param defaultResource
     * @return int
     */
    int getUserMicroportalLogo(int defaultResource);

    /**
     * 微门户介绍页logo获取
     * @param defaultResource
     * @return int
     */
    int getUserMicroportalLogoFromAboutPage(int defaultResource);

}

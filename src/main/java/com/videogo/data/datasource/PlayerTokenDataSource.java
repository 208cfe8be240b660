package com.videogo.data.datasource;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.bean.PlayerTokenDataInfo;
import com.videogo.data.datasource.impl.PlayerTokenLocalDataSource;
import com.videogo.data.datasource.impl.PlayerTokenRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;

import java.util.List;

/**
 * Token 数据加载 定义
 */
@DataSource(
        local = PlayerTokenLocalDataSource.class, //本地数据加载
        remote = PlayerTokenRemoteDataSource.class //远程数据加载
)
public interface PlayerTokenDataSource {
    /**
     * 清理无效的 Token
     */
    @Method(MethodType.WRITE)
    boolean clearInvalidToken();

    /**
     * 查询可用的Token
     *
     * @param count 数量
     */
    @Method(MethodType.READ)
    List<String> getToken(int count) throws VideoGoNetSDKException;

    /**
     * 查询可用的Token数量
     */
    @Method(MethodType.READ)
    long getTokenCount();

    /**
     * 刷新 Token
     */
    @Method
    void refreshToken(int count) throws VideoGoNetSDKException;

    /**
     * 保存 Token
     *
     * @param tokens token信息
     */
    @Method(MethodType.WRITE)
    void saveToken(List<PlayerTokenDataInfo> tokens);

    /**
     * 取出 Token
     */
    @Method(MethodType.READ)
    List<PlayerTokenDataInfo> takeToken(int count);

    /**
     * 清理 Token
     */
    @Method(MethodType.WRITE)
    void clearToken();
}

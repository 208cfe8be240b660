/*
 * Keeps the stream client supplied with playback tokens, using a local token database as a cache
 * in front of a remote token service. Tokens move from remote into the database through
 * PlayerTokenRepository.refreshToken, then up to 50 at a time from the database into the stream
 * client through the private setToken(List). tokenSetFlag and lastExpireTime record what the
 * stream client currently holds. getToken, both setToken overloads' public entry and updateToken
 * are synchronized on the instance, and so is the background refill in updateToken, so they do not
 * interleave.
 */
package com.videogo.player;

import com.videogo.data.bean.PlayerTokenDataInfo;
import com.videogo.data.datasource.PlayerTokenRepository;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.util.ArrayList;
import java.util.List;

public class PlayerTokenHelper {
    public static final String TAG = "PlayerTokenHelper";
    /**
     * True once a batch has been pushed to the stream client; only clearStreamClientToken sets it
     * back to false.
     */
    public volatile boolean tokenSetFlag = false;
    /**
     * Time of the last refill reached through the remote path of setToken(boolean), used to skip
     * forced clears within 30 s of it.
     */
    public volatile long lastClearTime = 0;
    /**
     * Earliest expiry in the last batch pushed to the stream client, compared directly against
     * System.currentTimeMillis().
     */
    public long lastExpireTime = 0L;
    public static volatile PlayerTokenHelper INSTANCE = null;
    /**
     * Size of each batch pushed to the stream client. A refill is triggered when fewer than half
     * of it, 25, remain there.
     */
    public static final int TOKEN_SET_SIZE = 50;

    public static PlayerTokenHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (PlayerTokenHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PlayerTokenHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Takes one token from the database first and falls back to one from the remote service.
     * Returns null when both yield nothing or the remote call throws.
     */
    public synchronized String getToken() {
        List<PlayerTokenDataInfo> tokenDataInfoList = PlayerTokenRepository.takeToken(1).local();
        if (tokenDataInfoList != null && tokenDataInfoList.size() > 0) {
            return tokenDataInfoList.get(0).realmGet$token();
        } else {
            try {
                List<String> tokenList = PlayerTokenRepository.getToken(1).remote();
                if (tokenList != null && tokenList.size() > 0) {
                    return tokenList.get(0);
                }
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void clearLocalToken() {
        LogUtil.debugLog(TAG, "clearLocalToken which include stream client and database");
        clearStreamClientToken();
        PlayerTokenRepository.clearToken().local();
    }

    public void clearStreamClientToken() {
        LogUtil.debugLog(TAG, "clearStreamClientToken");
        tokenSetFlag = false;
        try {
            StreamClientManager.getInstance().getEZStreamClientManager().clearTokens();
        } catch (Error error) {
            error.printStackTrace();
        }
    }

    public boolean isStreamClientTokenExpired() {
        long currentTime = System.currentTimeMillis();
        // True once the current time passes lastExpireTime. Before any batch is pushed that value
        // is 0, so this reports expired.
        boolean result = currentTime - lastExpireTime > 0;
        LogUtil.debugLog(TAG, "check token in stream client is expire , result is " + result);
        return result;
    }

    public boolean isTokenSet() {
        return tokenSetFlag;
    }

    /**
     * With isClean, the stream client and database tokens are wiped unless the skip below applies.
     * Without it, expired database tokens are dropped and up to 50 of the rest are pushed, and on
     * success a remote refresh of 100 runs in the background. If neither case succeeds, the method
     * blocks on a remote refresh and pushes whatever the database then holds.
     */
    public synchronized boolean setToken(boolean isClean) {
        LogUtil.debugLog(TAG, "setToken ,clear flag is : " + isClean);
        boolean result = false;
        if (isClean) {
            long current = System.currentTimeMillis();
            //如果两次清除的间隔小于30s，则直接返回true,不再进行清除操作
            if ((current - lastClearTime) < 30000L) {
                LogUtil.debugLog(TAG, "setToken time is too close to last time , return");
                return true;
            }
            clearLocalToken();
        } else {
            PlayerTokenRepository.clearInvalidToken().local();
            long tokenCount = PlayerTokenRepository.getTokenCount().local();
            LogUtil.debugLog(TAG, "setToken get token from database , and the token count in database is " + tokenCount);
            if (tokenCount > 0) {
                result = setToken(PlayerTokenRepository.takeToken(TOKEN_SET_SIZE).local());

            }
        }
        if (result) {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        PlayerTokenRepository.refreshToken(100).remote();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            LogUtil.debugLog(TAG, "setToken from local is success and also refresh token from remote");
            return true;
        }
        try {
            PlayerTokenRepository.refreshToken(100).remote();
            LogUtil.debugLog(TAG, "setToken from remote");
        } catch (VideoGoNetSDKException e) {
            e.printStackTrace();
        }
        result = setToken(PlayerTokenRepository.takeToken(TOKEN_SET_SIZE).local());
        // Only this path stamps lastClearTime, including a non-clean call whose local push found
        // nothing.
        if (result) lastClearTime = System.currentTimeMillis();
        LogUtil.debugLog(TAG, "setToken from remote result" + result);
        return result;
    }

    /**
     * Drops expired tokens, refills the stream client when logged in and it has no batch or fewer
     * than 25 tokens left, then tops up the database from remote. isNeedClear makes that remote
     * refresh block the caller. Otherwise it runs on the long pool and re-checks the refill
     * condition under this instance's lock.
     */
    public synchronized void updateToken(boolean isNeedClear) {
        LogUtil.debugLog(TAG, "updateToken: " + isNeedClear);
        if ((boolean) PlayerTokenRepository.clearInvalidToken().local()) {
            // The stream client is emptied only when invalid tokens were removed and the pushed
            // batch's earliest expiry has passed. Clearing the flag lets the refill below run.
            if (tokenSetFlag && System.currentTimeMillis() > lastExpireTime) {
                clearStreamClientToken();
            }
        }

        //数据库中有token且流服务中的token不足时，从数据库中取token设置给流服务
        long tokenCount = PlayerTokenRepository.getTokenCount().local();
        if (tokenCount > 0) {
            if (LocalInfo.getInstance().getIsLogin() && (!tokenSetFlag || StreamClientManager.getInstance().getEZStreamClientManager().getLeftTokenCount() < TOKEN_SET_SIZE / 2)) {
                LogUtil.debugLog(TAG, "updateToken: stream client token count is less than " + (TOKEN_SET_SIZE / 2) + ",will query token in database");
                setToken(PlayerTokenRepository.takeToken(TOKEN_SET_SIZE).local());
            }
        }

        // The database already holds enough tokens, so no remote refresh is requested.
        if (tokenCount > 1000) {
            LogUtil.debugLog(TAG, "updateToken: token count in realm is more than 1000 return");
            return;
        }

        final int count;
        // Example: 40 stored tokens request 200 more, while 400 stored tokens request 100.
        if (tokenCount < 100) {
            count = 200;
        } else {
            count = 100;
        }

        if (isNeedClear) {
            //阻塞线程等待token刷新完成
            try {
                PlayerTokenRepository.refreshToken(count).remote();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (LocalInfo.getInstance().getIsLogin() && (!tokenSetFlag || StreamClientManager.getInstance().getEZStreamClientManager().getLeftTokenCount() < TOKEN_SET_SIZE / 2)) {
                setToken(PlayerTokenRepository.takeToken(TOKEN_SET_SIZE).local());
            }
        } else {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        PlayerTokenRepository.refreshToken(count).remote();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Takes the same lock as the synchronized methods before reading tokenSetFlag
                    // and pushing to the stream client.
                    synchronized (PlayerTokenHelper.this) {
                        if (LocalInfo.getInstance().getIsLogin() && (!tokenSetFlag || StreamClientManager.getInstance().getEZStreamClientManager().getLeftTokenCount() < TOKEN_SET_SIZE / 2)) {
                            setToken(PlayerTokenRepository.takeToken(TOKEN_SET_SIZE).local());
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns false for a null or empty list. lastExpireTime becomes the smallest expiry in the
     * list, so expiries of 900, 500 and 700 give 500. Null tokens are skipped, so fewer strings
     * than entries may be pushed, and an Error thrown while pushing is logged and gives false.
     */
    private boolean setToken(List<PlayerTokenDataInfo> dataInfoList) {
        LogUtil.debugLog(TAG, "setToken for stream client start");
        if (dataInfoList == null || dataInfoList.size() == 0) {
            return false;
        }
        LogUtil.debugLog(TAG, "setToken for stream client , token size is : " + dataInfoList.size());
        try {
            tokenSetFlag = true;
            List<String> tokenList = new ArrayList<>();
            lastExpireTime = dataInfoList.get(0).realmGet$expireTime();
            for (PlayerTokenDataInfo dataInfo : dataInfoList) {
                if (dataInfo.realmGet$expireTime() < lastExpireTime) {
                    lastExpireTime = dataInfo.realmGet$expireTime();
                }
                if (dataInfo.realmGet$token() != null) tokenList.add(dataInfo.realmGet$token());
            }

            String[] tokens = new String[tokenList.size()];
            for (int i = 0; i < tokenList.size(); i++) {
                tokens[i] = tokenList.get(i);
            }
            StreamClientManager.getInstance().getEZStreamClientManager().setTokens(tokens);
            return true;
        } catch (Error error) {
            error.printStackTrace();
        }
        return false;
    }
}

/*
 * Turns the edit distance between two strings into a similarity score from 0 to 1.
 */
package com.videogo.add.log;

import android.text.TextUtils;

import com.videogo.util.LogUtil;

public class LeveshteinUtil {
    public static final String TAG=LeveshteinUtil.class.getName();

    /**
     * 计算编辑距离，相似度
     */
    public static float levenshtein(String str1, String str2) {
        if(TextUtils.isEmpty(str1)&& TextUtils.isEmpty(str2)){
            return 1f;
        }
        if (str1 == null) str1 = "";
        if (str2 == null) str2 = "";
        // Cell [i][j] holds the fewest edits between the first i characters of str1 and the first
        // j characters of str2; row and column 0 count pure deletions or insertions.
        int[][] distance = new int[str1.length() + 1][str2.length() + 1];
        for (int i = 0; i <= str1.length(); i++) {
            distance[i][0] = i;
        }
        for (int i = 0; i <= str2.length(); i++) {
            distance[0][i] = i;
        }
        for (int i = 1; i <= str1.length(); i++) {
            for (int j = 1; j <= str2.length(); j++) {
                int left = distance[i - 1][j] + 1;
                int up = distance[i][j - 1] + 1;
                int corner = distance[i - 1][j - 1] + (str1.charAt(i - 1) == str2.charAt(j - 1) ? 0 : 1);
                distance[i][j] = min(left, up, corner);
            }
        }
        float v=1f-(distance[str1.length()][str2.length()]/(float)(Math.max(str1.length(), str2.length())));
        LogUtil.debugLog(TAG,"相似度："+v);
        return v;
    }

    /**
     * Returns Integer.MAX_VALUE when called with no arguments.
     */
    public static int min(int... params) {
        int result = Integer.MAX_VALUE;
        for (int param : params) {
            if (result > param)
                result = param;
        }
        return result;
    }
}

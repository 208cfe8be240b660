/*
 * A reply whose only payload is the boolean data.exists.
 */
package com.videogo.http.bean.square;

import com.videogo.http.bean.v3.BaseRespV3;

public class CheckSquareShareReap extends BaseRespV3 {
    public Data data;
    
    public static class Data {
    public boolean exists;
    }
}

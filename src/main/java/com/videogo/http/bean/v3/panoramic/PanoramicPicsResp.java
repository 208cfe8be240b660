package com.videogo.http.bean.v3.panoramic;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.panoramic.PicInfo;
import java.util.List;

/**
 * The panorama of a device: collection progress, level pictures and lookup pictures.
 */
public class PanoramicPicsResp extends BaseRespV3 {
    public PanoramicPics picInfo;
    
    public static class PanoramicPics {
    public int progress;
    public List<PicInfo> levelPicInfoList;
    public List<PicInfo> lookupInfo;
    }
}

/*
 * Plain data holder with public fields only, for one item: picture link and size, click link and
 * nested content list.
 */
package com.videogo.model.v3.cloud;

import java.util.List;

public class OperationSpaceDetailInfo {

    public String pic;                      //图片链接
    public int detailHigh;                  //内容图片高度
    public int detailWidth;                 //内容图片宽度
    public int supportGrammarType;
    public int detailType;
    public String clickUrl;
    public List<ContentDetailInfo> contentList;

}

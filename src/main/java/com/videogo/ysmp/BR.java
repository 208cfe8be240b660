/*
 * Holds one int constant per property name, from _all at 0 up to desc at 106. The 107 values cover
 * 0 through 106, and each number is used exactly once, so a value maps back to a single name. The
 * class has no methods and no state, and callers only read the constants. Every field is a static
 * final int set from a literal, so Java copies each value into the code that reads it. Changing a
 * number has no effect on already compiled callers until they are rebuilt.
 */
package com.videogo.ysmp;

/**
 * Apart from _all coming first, fields are ordered by name rather than by value, so the highest
 * number in use, 106, has to be found by scanning the values, not by reading the last line.
 */
public class BR {
  /**
   * Zero belongs to _all alone and every other name starts at 1, so a zero id can be told apart
   * from any single property.
   */
  public static final int _all = 0;

  /**
   * VM (66) and vm (102, further down) differ only in case; Java treats them as separate names
   * with separate ids, so picking the wrong one selects a different property.
   */
  public static final int VM = 66;

  public static final int actionBtnIconLink = 67;

  public static final int actionDesc = 104;

  public static final int actionStateDrag = 16;

  public static final int aiGatherInfo = 13;

  public static final int aiGatherListItemVM = 22;

  public static final int aiResourceCount = 73;

  public static final int aiResourceGatherVM = 71;

  public static final int aiResourceInfo = 44;

  public static final int aiResourceInfoList = 36;

  public static final int camera = 30;

  public static final int cameraCardCloudVideoInfo = 70;

  public static final int cameraCardVMS = 85;

  public static final int cameraCloudStatus = 15;

  public static final int cameraCoverShareName = 65;

  public static final int cameraInfo = 43;

  public static final int cameraListHeader = 62;

  public static final int cameraListSchema = 90;

  public static final int cameraNum = 69;

  public static final int cameraNumDesc = 31;

  public static final int cameraStatus = 10;

  public static final int cardNameColor = 53;

  public static final int cardStatusColor = 17;

  public static final int clickPresenter = 47;

  public static final int clickViewMoreVm = 29;

  public static final int currentFamily = 21;

  public static final int desc = 106;

  public static final int deviceIconLink = 78;

  public static final int deviceInfo = 61;

  public static final int deviceListCameraCardVMList = 4;

  public static final int deviceListEmptyDesc = 95;

  public static final int deviceListEmptyVm = 79;

  public static final int deviceListErrorDesc = 34;

  public static final int deviceListErrorVm = 64;

  public static final int deviceListLoadingVm = 38;

  public static final int deviceListSmallCameraCardVMList = 99;

  public static final int deviceName = 49;

  public static final int errorOrEmptyList = 72;

  public static final int expanded = 81;

  public static final int familyItemVm = 5;

  public static final int familyVo = 82;

  public static final int fisheyeMode = 33;

  public static final int func = 98;

  public static final int funcs = 100;

  public static final int gatherName = 88;

  public static final int groupId = 46;

  public static final int hasActionBtn = 84;

  public static final int height = 8;

  public static final int homePageDevieListStatusVM = 83;

  public static final int homePageHeaderVm = 76;

  public static final int homepageVm = 52;

  public static final int icon = 23;

  public static final int inputContent = 80;

  public static final int intelligentScene = 48;

  public static final int isOffline = 41;

  /**
   * isShow (93) and show (74) are distinct ids despite their similar names.
   */
  public static final int isShow = 93;

  public static final int isShowEditText = 91;

  public static final int isShowEmpty = 7;

  public static final int isShowError = 28;

  public static final int isShowList = 3;

  /**
   * isShowLoading (86), showLoading (25) and loading (12) are three distinct ids, not aliases of
   * one another.
   */
  public static final int isShowLoading = 86;

  public static final int loading = 12;

  public static final int loadingDesc = 75;

  public static final int longClickAble = 45;

  public static final int mp = 59;

  public static final int name = 68;

  public static final int netErrorDesc = 40;

  public static final int offlineDesc = 51;

  public static final int offlineMode = 56;

  public static final int onActionListener = 103;

  public static final int picUrl = 50;

  public static final int presenter = 60;

  public static final int refreshCoverComplete = 32;

  public static final int searchContent = 54;

  public static final int searchResourceItem = 37;

  public static final int searchResourceList = 96;

  public static final int searchResourcePresenter = 57;

  public static final int searchResourceType = 27;

  public static final int searchResourceVm = 55;

  public static final int shared = 19;

  public static final int show = 74;

  public static final int showCameraCardCloudVideo = 9;

  public static final int showIcn = 105;

  public static final int showIconBg = 26;

  public static final int showLoading = 25;

  public static final int showMoreFunc = 97;

  public static final int showMoreOperationRed = 63;

  public static final int showNetError = 24;

  public static final int showPackUpFunc = 94;

  public static final int showRefreshCover = 1;

  public static final int showSingleFunc = 42;

  public static final int showStatus = 89;

  public static final int singleFunc = 20;

  public static final int smallCamera = 87;

  public static final int smartDevice = 11;

  public static final int smartDeviceListHeader = 92;

  public static final int smartDeviceName = 35;

  public static final int status = 18;

  public static final int statusInfo = 2;

  public static final int subActionDesc = 101;

  public static final int subName = 39;

  public static final int textTitle = 58;

  public static final int title = 77;

  public static final int videoCloudStatus = 14;

  public static final int videoCloudStatusDesc = 6;

  /**
   * vm at 102 is not the largest value; desc holds 106, the top of the range.
   */
  public static final int vm = 102;
}

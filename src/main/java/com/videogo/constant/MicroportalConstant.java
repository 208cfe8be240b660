/*
 * Declares paired BEGIN and END bounds for user-type codes, plus one standalone code, so a numeric
 * user type can be matched by range.
 */
package com.videogo.constant;

public class MicroportalConstant {

	/**
	 * Each pair here spans 1000 codes, and each range starts one past the previous END, so the
	 * ranges from 1000 to 9999 never overlap.
	 */
	public static final int USER_TYPE_DX_BEGIN = 1000;
	public static final int USER_TYPE_DX_END = 1999;
	public static final int USER_TYPE_LT_BEGIN = 2000;
	public static final int USER_TYPE_LT_END = 2999;
	public static final int USER_TYPE_YD_BEGIN = 3000;
	public static final int USER_TYPE_YD_END = 3999;
	public static final int USER_TYPE_HS_BEGIN = 4000;
	public static final int USER_TYPE_HS_END = 4999;
	public static final int USER_TYPE_GD_GD_BEGIN = 5000;
	public static final int USER_TYPE_GD_GD_END = 5999;
	public static final int USER_TYPE_OT_GD_BEGIN = 6000;
	public static final int USER_TYPE_OT_GD_END = 6999;
	public static final int USER_TYPE_JS_GD_BEGIN = 7000;
	public static final int USER_TYPE_JS_GD_END = 7999;
	public static final int USER_TYPE_FJ_GD_BEGIN = 8000;
	public static final int USER_TYPE_FJ_GD_END = 8999;
	public static final int USER_TYPE_SD_GD_BEGIN = 9000;
	public static final int USER_TYPE_SD_GD_END = 9999;
	/**
	 * This range is narrower than the others: 10000 to 10100 is 101 codes if both ends are
	 * included.
	 */
	public static final int USER_TYPE_CHINA_BANK_BEGIN = 10000;
	public static final int USER_TYPE_CHINA_BANK_END = 10100;
	/**
	 * A single value, not a range, and it lies below every range above.
	 */
	public static final int USER_TYPE_BAIDU = 106;

}

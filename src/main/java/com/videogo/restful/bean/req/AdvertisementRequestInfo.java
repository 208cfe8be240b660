/*
 * Request bean holding advertisement query values alongside the session and client fields from
 * BaseInfo. It has no constructor of its own, so int fields start at 0 and strings at null until
 * callers use the setters.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

public class AdvertisementRequestInfo extends BaseInfo {

	/**
	 * Public constants for callers; nothing in this class reads them, and every setter stores its
	 * argument unchecked, so values other than these are kept as given.
	 */
	public static final int AD_PT_BANNER = 0;
	public static final int AD_MY_BANNER = 317;
	public static final int AD_TYPE_MAIN_TAB = 4;

	public int adType;
	public String andid;
	public String brd;
	public int h;
	/**
	 * A feature-code string set only by the caller; unlike BatchGetTokens, nothing here fills it
	 * automatically.
	 */
	public String myFeatureCode;
	public String nop;

	public int pt;

	public int sh;

	public String sn;

	public int sw;

	public int tm;

	public String tp;

	public int w;

	public int getAdType() {
		return adType;
	}

	public String getAndid() {
		return andid;
	}

	public String getBrd() {
		return brd;
	}

	public int getH() {
		return h;
	}

	public String getMyFeatureCode() {
		return myFeatureCode;
	}

	public String getNop() {
		return nop;
	}

	public int getPt() {
		return pt;
	}

	public int getSh() {
		return sh;
	}

	public String getSn() {
		return sn;
	}

	public int getSw() {
		return sw;
	}

	public int getTm() {
		return tm;
	}

	public String getTp() {
		return tp;
	}

	public int getW() {
		return w;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setAndid(String andid) {
		this.andid = andid;
	}

	public void setBrd(String brd) {
		this.brd = brd;
	}

	public void setH(int h) {
		this.h = h;
	}

	public void setMyFeatureCode(String myFeatureCode) {
		this.myFeatureCode = myFeatureCode;
	}

	public void setNop(String nop) {
		this.nop = nop;
	}

	public void setPt(int pt) {
		this.pt = pt;
	}

	public void setSh(int sh) {
		this.sh = sh;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSw(int sw) {
		this.sw = sw;
	}

	public void setTm(int tm) {
		this.tm = tm;
	}

	public void setTp(String tp) {
		this.tp = tp;
	}

	public void setW(int w) {
		this.w = w;
	}

}

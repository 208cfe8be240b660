/*
 * Wraps one Sadp instance so callers can search for devices, activate them with a password and
 * read back errors. The constructor turns on file logging and builds one callback. For each found
 * device, that callback hands a serial number and activation flag to one listener and the raw
 * record to another. Callers start SADP, send inquiries, activate by serial number and stop. A
 * failure code is mapped back to a constant's name by reflection, and a separate check scores a
 * password by its character classes.
 */
package com.videogo.add;

import android.os.Environment;
import android.text.TextUtils;

import com.hikvision.sadp.DeviceFindCallBack;
import com.hikvision.sadp.SADP_DEVICE_INFO;
import com.hikvision.sadp.Sadp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 *	激活管理器
 */
public class ActivateManager {
	
	
    /**
     * Kept at runtime and allowed only on fields, so getLastErrorName can read it by reflection
     * and return its text instead of the field name.
     */
    @Target({ ElementType.FIELD })
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ErrorNameAnnotation {
        public String value();
    }

	/**
	 * Both listeners may be null; the callback skips whichever is unset.
	 */
	public OnDeviceFoundListener onDeviceFoundListener;
	public OnFullDeviceFoundListener onFullDeviceFoundListener;
	public static ActivateManager instance;
	public Sadp m_sadp = new Sadp();

	/**
	 * Log levels; the constructor passes the literal 3, the same value as LOG_ALL.
	 */
	public final static int LOG_CLOSE = 0;
	public final static int LOG_ERROR = 1;
	public final static int LOG_ERROR_DEBUG = 2;
	public final static int LOG_ALL = 3;
	
	/*
	device状态
	*/
	public final static int DEVICE_ACTIVATED = 0;
	public final static int DEVICE_NOT_ACTIVATED = 1;

	public final static int SADP_START_SUCC = 1;
	public final static int SADP_START_FAIL = 0;
	public final static int SADP_STOP_SUCC = 1;
	public final static int SADP_STOP_FAIL = 0;

	/**
	 * getLastErrorName matches these by value against every public int field. Codes 0 and 1 are
	 * also the values of the LOG_, DEVICE_, SADP_START_/STOP_ and ACTIVATE_ constants, so the name
	 * returned for them depends on the order getFields yields, which Java does not fix.
	 */
	public final static int SADP_NOERROR = 0;
	public final static int SADP_ALLOC_RESOURCE_ERROR = 2001;
	public final static int SADP_NOT_START_ERROR = 2002;
	public final static int SADP_NOT_ADAPTER_ERROR = 2003;
	public final static int SADP_GET_ADAPTER_FAIL_ERROR = 2004;
	public final static int SADP_PARAMETER_ERROR = 2005;
	public final static int SADP_OPEN_ADAPTER_FAIL_ERROR = 2006;
	public final static int SADP_SEND_PACKET_FAIL_ERROR = 2007;
	public final static int SADP_SYSTEM_CALL_ERROR = 2008;
	public final static int SADP_DENY_OR_TIMEOUT_ERROR = 2009;
	public final static int SADP_NPF_INSTALL_FAILED = 2010;
	public final static int SADP_TIMEOUT = 2011;
	public final static int SADP_CREATE_SOCKET_ERROR = 2012;
	public final static int SADP_BIND_SOCKET_ERROR = 2013;
	public final static int SADP_JOIN_MULTI_CAST_ERROR = 2014;
	public final static int SADP_NETWORK_SEND_ERROR = 2015;
	public final static int SADP_NETWORK_RECV_ERROR = 2016;
	public final static int SADP_XML_PARSE_ERROR = 2017;
	public final static int SADP_LOCKED = 2018;
	public final static int SADP_NOT_ACTIVATED = 2019;
	@ErrorNameAnnotation("密码强度太弱")
	public final static int SADP_RISK_PASSWORD = 2020;
	public final static int SADP_HAS_ACTIVATED = 2021;//设备已激活


	public final static int ACTIVATE_FAIL = 0;
	public final static int ACTIVATE_SUCC = 1;

	public DeviceFindCallBack deviceFindCallBack;

	/**
	 * The class lock makes creation happen at most once across threads.
	 */
	public static ActivateManager getInstance(){
        /*
         *  ------Singleton pattern-------
         */
		synchronized (ActivateManager.class) {
			if(null == instance){
				instance = new ActivateManager();
			}
		}
		return instance;
	}

	public ActivateManager(){
		
		//日志保存到 “/sadpLogs”文件夹里
		String path = Environment.getExternalStorageDirectory().getPath();
		// Logs go under the external storage root plus "/sadpLogs/".
		m_sadp.SADP_SetLogToFile(3,path+"/sadpLogs/",true);
		
		// Built once per manager and handed to the library in startSadp; found devices reach the
		// listeners only through it.
		deviceFindCallBack = new DeviceFindCallBack(){
			@Override
			public void fDeviceFindCallBack(SADP_DEVICE_INFO lpDeviceInfo){
				if(null != lpDeviceInfo){
					// trim drops leading and trailing characters up to U+0020, including NUL
					// padding from the fixed-size byte array.
					String deviceSerialNo = new String(lpDeviceInfo.szSerialNO).trim();
					// True when byOBLATIXCode is 1 or byActivated is 0.
					boolean activate = ((lpDeviceInfo.byOBLATIXCode == 1) || (lpDeviceInfo.byActivated == 0));
					// Each listener is checked on its own, so either, both or neither may receive
					// a device.
					if(null != onDeviceFoundListener){
						onDeviceFoundListener.onDeviceFound(deviceSerialNo, activate);
					}
					if(null != onFullDeviceFoundListener){
						onFullDeviceFoundListener.onDeviceFound(lpDeviceInfo);
					}
				}
			}
		};
	}

	/** 启动SADP
	 * @return 启动成功-返回true，启动失败-返回false
	 */
	public boolean startSadp(){
		return m_sadp.SADP_Start_V30(deviceFindCallBack);
	}

	/** 停止SADP
	 */
	public void stopSadp(){
		m_sadp.SADP_Stop();
	}

	/** 发送查询指令
	 */
	public void inquiry(){
		m_sadp.SADP_Clearup();
		m_sadp.SADP_SendInquiry();
	}

	/** 激活设备
	 * @param deviceSerialNo 设备序列号
	 * @param password 密码
	 */
	public int activate(String deviceSerialNo, String password){
		// The library's int result comes back unchanged; getLastErrorCode or getLastErrorName can
		// then read the library's last error.
		return m_sadp.SADP_ActivateDevice(deviceSerialNo, password);
	}

	/** 设置设备搜索监听
	 * @param onDeviceFoundListener
	 */
	public void setOnDeviceFoundListener(OnDeviceFoundListener onDeviceFoundListener){
		this.onDeviceFoundListener = onDeviceFoundListener;
	}

	/** 设置设备完整信息搜索监听
	 * @param onFullDeviceFoundListener
	 */
	public void setOnFullDeviceFoundListener(OnFullDeviceFoundListener onFullDeviceFoundListener){
		this.onFullDeviceFoundListener = onFullDeviceFoundListener;
	}

	/** 获取设备搜索监听
	 * @return 返回设备搜索监听
	 */
	public OnDeviceFoundListener getOnDeviceFoundListener() {
		return onDeviceFoundListener;
	}

	/** 获取设备完整信息搜索监听
	 * @return 返回设备搜索监听
	 */
	public OnFullDeviceFoundListener getOnFullDeviceFoundListener() {
		return onFullDeviceFoundListener;
	}

	/** 设备搜索回调
	 */
	public static interface OnDeviceFoundListener{
		public void onDeviceFound(String deviceSerialNo, boolean activate);
	}

	/** 设备完整信息搜索回调
	 */
	public static interface OnFullDeviceFoundListener{
		public void onDeviceFound(SADP_DEVICE_INFO lpDeviceInfo);
	}

	/** 获取SADP最后一个错误码
	 * @return 错误码
	 */
	public int getLastErrorCode(){
        return m_sadp.SADP_GetLastError();
    }

	/** 获取SADP最后一个错误码的名字
	 * @return 错误名字
	 */
    public String getLastErrorName(){
        int errorCode = m_sadp.SADP_GetLastError();
        Field[] fields = ActivateManager.class.getFields();
        // Returns on the first public int field whose value equals the code; fields of other types
        // are skipped.
        for (Field field : fields){
            try {
                // getInt on a static field ignores the receiver, and an IllegalAccessException
                // only skips that field.
                if (field.getType() == int.class && field.getInt(this) == errorCode){
                    String errorName = field.getName();
                    boolean isAnnotationPresent = field.isAnnotationPresent(ErrorNameAnnotation.class);
                    // For example, code 2020 matches SADP_RISK_PASSWORD, which carries the
                    // annotation, so its annotation text is returned rather than the field name.
                    if (isAnnotationPresent){
                        ErrorNameAnnotation errorNameAnnotation = field.getAnnotation(ErrorNameAnnotation.class);
                        errorName = errorNameAnnotation.value();
                    }
                    return errorName;
                }
            } catch (IllegalAccessException e){
                e.printStackTrace();
            }
        }

        // A code with no matching field, such as 9999, comes back as the text "9999".
        return String.valueOf(errorCode);
    }

    /**
     * 验证密码强度
     */
    public boolean isValidatePassword(String passwd){
        // TextUtils.isEmpty is true for null as well as "", so both return true.
        if (TextUtils.isEmpty(passwd)){
            return true;
        }

        int minLen = 8;
        int maxLen = 16;
        int passwdLen = passwd.length();
        // A length of 7 or 17 returns true without any class check.
        if ((passwdLen < minLen) || (passwdLen > maxLen)){
            return true;
        }

        int digitCount = 0;
        int lowercaseCount = 0;
        int uppercaseCount = 0;
        int specialCharCount = 0;
        // Characters outside ASCII 0-9, a-z and A-Z, such as a space or an accented letter, count
        // as special.
        for (int i = 0; i < passwdLen; i++){
            char ch = passwd.charAt(i);
            if (ch >= '0' && ch <= '9'){
                digitCount++;
            } else if (ch >= 'a' && ch <= 'z'){
                lowercaseCount++;
            } else if (ch >= 'A' && ch <= 'Z'){
                uppercaseCount++;
            } else {
                specialCharCount++;
            }
        }

        // Bit 0 is digits, bit 1 lowercase, bit 2 uppercase and bit 3 special; "abc12345" gives
        // 0b0011.
        int mask = (digitCount > 0 ? 1 : 0) |
                (lowercaseCount > 0 ? 1 : 0) << 1 |
                (uppercaseCount > 0 ? 1 : 0) << 2 |
                (specialCharCount > 0 ? 1 : 0) << 3;
        int counter = 0;
        int tempMask = mask;
        // Counts the set bits among the four, so 0b0011 gives 2.
        for (int i = 0; i < 4; i++){
            counter += (tempMask & 1);
            tempMask >>= 1;
        }
        // One class or none, such as "abcdefgh", returns true; two or more classes, such as
        // "abc12345", fall through to false.
        if (counter <= 1){
            return true;
        } else if (counter == 2){
            if ((digitCount > 0 && lowercaseCount > 0) ||
                    (digitCount > 0) && uppercaseCount > 0){
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}

/*
 * Reads every key of an MMKV file into one JSONObject. With copying on, setupFile copies the file
 * and its .crc companion into the temp directory, points MMKV's root at that directory, and keeps
 * an MMKV instance only when the file is valid; loadAll needs that instance. The key's type is not
 * read from the file, so decodeValue tries each decoder in turn. To tell a real double or float
 * from a failed read, it uses the function name from MMKV's log output, which a handler that
 * loadAll installs for the scan captures into the static lastDecodeMethod.
 */
package com.ys7.sdk.devops.files.browser.source;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmkvSource extends BaseSource {
    public static MmkvSource instance;
    public MMKV mmkv;

    public static MmkvSource getInstance() {
        if (null == instance) {
            instance = new MmkvSource();
        }
        return instance;
    }

    /**
     * Any failure, including a bad path, yields false; the call also re-initializes MMKV with the
     * file's parent as its root directory.
     */
    public static boolean isMMKVFile(File file) {
        try {
            MMKV.initialize(DevOps.getContext(), file.getParent());
            return MMKV.isFileValid(file.getName());
        } catch (Throwable t) {
            YLog.e("YLOG", "MmkvSource", t);
        }
        return false;
    }

    public static String lastDecodeMethod;

    /**
     * Called from loadAll's log handler with the function name of each log message.
     */
    public static String recordDecodeMethod(String methodName) {
        lastDecodeMethod = methodName;
        return methodName;
    }

    /**
     * A non-empty string decode means the value is a string or string set; otherwise numbers are
     * tried. A double or float counts only if it is not NaN and its decode logged nothing from
     * getDouble or getFloat; lastDecodeMethod is reset after each check so the next one starts
     * clean. Equal int and long values mean an int, different ones a long. One kind alone is
     * returned as a bare value: int 7 and long 7 with no double or float give Integer 7. Several
     * kinds go into a JSONObject such as {"double":2.5,"int":3}.
     */
    public final Object decodeValue(MMKV mmkv, String key) {
        String dataString = mmkv.decodeString(key);
        Set<String> dataSet = mmkv.decodeStringSet(key);
        if (TextUtils.isEmpty(dataString)) {
            boolean isDouble;
            boolean isFloat;

            double dataDouble = mmkv.decodeDouble(key);
            isDouble = (!"getDouble".equals(lastDecodeMethod) && Double.compare(dataDouble, Double.NaN) != 0);
            lastDecodeMethod = null;

            float dataFloat = mmkv.decodeFloat(key);
            isFloat = (!"getFloat".equals(lastDecodeMethod) && Float.compare(dataFloat, Float.NaN) != 0);
            lastDecodeMethod = null;

            try {
                int dataInt = mmkv.decodeInt(key);
                long dataLong = mmkv.decodeLong(key);

                JSONObject object = new JSONObject();
                if (isDouble) {
                    object.put("double", dataDouble);
                }
                if (isFloat) {
                    // A float with nothing else is returned as text, such as "1.5"; with an int,
                    // long or double beside it, the float joins the object.
                    if (isDouble || dataInt != 0 || dataLong != 0) {
                        object.put("float", dataFloat);
                    } else {
                        // 只有float有值时，直接返回其字符串
                        return String.valueOf(dataFloat);
                    }
                }
                if (dataInt == dataLong) {
                    // 同时存在其他类型的值时，放入JSONObject统一返回
                    if (isDouble || isFloat) {
                        object.put("int", dataLong);
                    } else {
                        return dataInt;
                    }
                } else {
                    if (isDouble || isFloat) {
                        object.put("long", dataLong);
                        object.put("int", dataInt);
                    } else {
                        return dataLong;
                    }
                }
                return object;
            } catch (JSONException e) {
                return "Parse Error";
            }
        } else {
            if (dataSet == null) {
                return dataString;
            } else {
                try {
                    JSONArray array = new JSONArray();
                    // Set中只有一个空白字符串时，按byte数组解析
                    if (dataSet.size() == 1) {
                        Object[] set = dataSet.toArray();
                        String str = (String) set[0];

                        if (str != null && str.length() > 0) {
                            if (str.trim().length() == 0) {
                                byte[] bytes = mmkv.decodeBytes(key);
                                for (int i = 0; i < bytes.length; i++) {
                                    // Each byte goes in as a signed number, so 0xFF appears as -1.
                                    array.put(i, bytes[i]);
                                }
                                return array;
                            }
                        }
                    }

                    int i = 0;
                    for (String s : dataSet) {
                        array.put(i, s);
                        i++;
                    }
                    return array;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return dataSet;
                }
            }
        }
    }


    /**
     * Holds the handler that was installed before loadAll, so it can be put back once the scan
     * ends.
     */
    public MMKVHandler originalHandler;

    /**
     * Requires setupFile to have left a non-null mmkv. The current handler is read by reflection
     * from MMKV's static gCallbackHandler field, and a failure there propagates before any handler
     * is replaced. The temporary handler asks for all logs, records each function name and returns
     * null from both recovery callbacks. A key whose decode throws is logged and left out.
     * Afterwards the saved handler is restored, or the handler is unregistered when none was set.
     */
    public JSONObject loadAll() throws Exception {
        JSONObject object = new JSONObject();
        try {
            Field gCallbackHandler = MMKV.class.getDeclaredField("gCallbackHandler");
            gCallbackHandler.setAccessible(true);
            originalHandler = (MMKVHandler) gCallbackHandler.get(null);
        } catch (Throwable t) {
            throw t;
        }
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public boolean wantLogRedirecting() {
                return true;
            }

            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message) {
                recordDecodeMethod(function);
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                return null;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                return null;
            }
        });
        String[] keys = mmkv.allKeys();
        if (keys != null) {
            for (String key : keys) {
                try {
                    object.putOpt(key, decodeValue(mmkv, key));
                } catch (Exception e) {
                    YLog.e("YLOG", "MmkvSource", e);
                }
            }
        }
        if (null != originalHandler) {
            MMKV.registerHandler(originalHandler);
        } else {
            MMKV.unregisterHandler();
        }
        return object;
    }

    @Override
    public void setupFile(File file, boolean needCopyToTemp) {
        // After this call, this.file names the temp copy when copying is on, so the MMKV setup
        // below opens the copy and not the original.
        super.setupFile(file, needCopyToTemp);
        if (needCopyToTemp) {
            // 判断是否存在crc文件，一并复制
            File crcFile = new File(file.getParent(), file.getName() + ".crc");
            if (FileUtil.isFileExist(crcFile.getPath())) {
                FileUtil.copyDir(crcFile.getPath(), getTempPath());
            }
        }
        // mmkv以文件所在目录初始化，再按文件名判断是否为有效的mmkv文件
        MMKV.initialize(DevOps.getContext(), this.file.getParent());
        // Only a valid file sets mmkv; otherwise it is cleared.
        if (MMKV.isFileValid(this.file.getName())) {
            mmkv = MMKV.mmkvWithID(this.file.getName());
        } else {
            mmkv = null;
        }
    }
}

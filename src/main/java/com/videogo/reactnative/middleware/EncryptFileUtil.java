/*
 * Stores a config string AES-encrypted in one fixed file under the app's file path and reads it
 * back decrypted. The key comes from a SHA-256 digest of a constant seed. saveToFile encrypts on
 * the calling thread and then writes on a ThreadManager pool thread. readFile works synchronously,
 * so a read made right after a save can see the older content or find no file.
 */
package com.videogo.reactnative.middleware;

import com.videogo.constant.Config;
import com.videogo.util.EncryptUtils;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.ThreadManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

public class EncryptFileUtil {

    public static final String TAG = "EncryptFileUtil";

    /**
     * The key is computed once at class load. Reading and writing must use the same value, or
     * decryption fails.
     */
    public static String AES_SEED = EncryptUtils.SHA256.digest("AES_SEED_KEY");

    /**
     * Together with the next constant, this gives the file path
     * <LocalInfo.getFilePath()>/configfile/rnconfig.
     */
    public static String RNPAKAGE_FILE_PATH = "configfile";
    public static String RNPAKAGE_CONFIG_CACHEFILENAME = "rnconfig";


    public static String readFile(){

        //保存路径
        File targetFile = new File(LocalInfo.getFilePath() + File.separator + RNPAKAGE_FILE_PATH + File.separator + RNPAKAGE_CONFIG_CACHEFILENAME);

        // A missing file returns null, so callers must handle null.
        if(!targetFile.exists()){
            LogUtil.errorLog(TAG, "文件不存在");
            return null;
        }


        StringBuilder builder = new StringBuilder();
        try {
            BufferedReader bw = new BufferedReader(new FileReader(targetFile));
            String line = null;
            // readLine strips line terminators and the lines are joined with nothing in between,
            // so only single-line ciphertext reads back unchanged.
            while((line=bw.readLine())!=null) //读到结尾自动为null
            {
                builder.append(line);
            }
            bw.close();
        }
        catch(Exception e){
            // A read error is only printed, and decryption then runs on whatever text was
            // gathered, which may be empty.
            e.printStackTrace();
        }

        String decrypt = EncryptUtils.AES.decrypt(AES_SEED, builder.toString());

        // Decrypted content is logged only when Config.LOGGING is on.
        if(Config.LOGGING) {
            LogUtil.debugLog(TAG, "读出解密后数据：" + decrypt);
        }

        return decrypt;
    }

    public static void saveToFile(String data){ // json数据写入

        if(Config.LOGGING) {
            LogUtil.debugLog(TAG, "加密前数据：" + data);
        }

        String encryptData = EncryptUtils.AES.encrypt(AES_SEED, data);
        LogUtil.debugLog(TAG, "加密后数据：" + encryptData);

        // The write is handed to the pool, so this method returns before the file exists or is
        // updated.
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                try {

                    File targetFile = new File(LocalInfo.getFilePath() + File.separator + RNPAKAGE_FILE_PATH + File.separator + RNPAKAGE_CONFIG_CACHEFILENAME);

                    if(!targetFile.getParentFile().exists()){
                        // mkdir creates only the last directory, so the base path from
                        // LocalInfo.getFilePath() must already exist.
                        targetFile.getParentFile().mkdir();
                    }

                    if(!targetFile.exists()){
                        targetFile.createNewFile();
                    }

                    // append=false truncates the file, so each save replaces the previous content.
                    // getBytes uses the platform default charset.
                    FileOutputStream outStream= new FileOutputStream(targetFile, false);
                    outStream.write(encryptData.getBytes());
                    outStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

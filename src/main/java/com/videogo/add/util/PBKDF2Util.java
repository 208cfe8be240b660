/*
 * Derives a hex string from an input with PBKDF2-HMAC-SHA256, using 4096 iterations and 128 bits
 * of output, which gives 32 hex characters. getApSSid salts the input with itself plus the current
 * date in yyyyMMdd form, so the same input gives a different result each day. The hex helpers
 * convert between byte arrays and strings.
 */
package com.videogo.add.util;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PBKDF2Util {
  /**
   * PBKDF2 algorithm name
   */
  public static final String PBKDF2_ALGORITHM = "PBKDF2withHmacSHA256";

  /**
   * password bit size
   */
  public static final int HASH_BIT_SIZE = 128;

  /**
   * Iter num
   */
  public static final int PBKDF2_ITERATIONS = 4096;

  public static final int SALT_BYTE_SIZE = 16;

  /**
   * 从十六进制字符串转为byte数组
   */
  public static byte[] fromHex(String hex) {
    // Reads two characters per byte, so an odd trailing character is ignored and non-hex text
    // throws NumberFormatException. For example, "0aff" parses 10 and 255, and the cast turns 255
    // into -1.
    byte[] binary = new byte[hex.length() / 2];
    for (int i = 0; i < binary.length; i++) {
      binary[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }
    return binary;
  }

  /**
   * Converts a byte array into a hexadecimal string.
   *
   * @param array the byte array to convert
   * @return a length*2 character string encoding the byte array
   */
  public static String toHex(byte[] array) {
    // Signum 1 treats the bytes as unsigned. BigInteger drops leading zero bytes, so padding
    // restores the length: {0x00,0x0f} gives "f", padding is 3, and the result is "000f".
    BigInteger bi = new BigInteger(1, array);
    String hex = bi.toString(16);
    int paddingLength = (array.length * 2) - hex.length();
    if (paddingLength > 0)
      return String.format("%0" + paddingLength + "d", 0) + hex;
    else
      return hex;
  }

  public static String getApSSid(String s){
    // Returns null if the key derivation throws.
    String salt = s + getDate();
    PBKDF2Util pbkdf2 = new PBKDF2Util();
    try{
      return pbkdf2.getEncryptedPassword(s , salt);
    }catch (Exception e){
      e.printStackTrace();
    }
    return null;
  }

    public static String getDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(new Date());
    }

  public String getEncryptedPassword(String password, String salt)
          throws NoSuchAlgorithmException, InvalidKeySpecException {
    PBEKeySpec spec =
            new PBEKeySpec(password.toCharArray(), salt.getBytes(), PBKDF2_ITERATIONS, HASH_BIT_SIZE);
    SecretKeyFactory skf = SecretKeyFactory.getInstance(PBKDF2_ALGORITHM);
    System.out.println(skf.generateSecret(spec).getEncoded());
    return toHex(skf.generateSecret(spec).getEncoded());
  }


  /**
   * Demo run that prints the input, the salt, the derived hex and its length, which is 32.
   */
  public static void main(String[] args)
          throws InvalidKeySpecException, NoSuchAlgorithmException {
    PBKDF2Util pbkdf2 = new PBKDF2Util();
    String password = "D" + "12345678";
    String salt = password + getDate();
    String encryptedPassword = pbkdf2.getEncryptedPassword(password, salt);
    System.out.println("原始密码:" + password);
    System.out.println("盐值:" + salt);
    System.out.println("PBKDF2加盐后的密码:" + encryptedPassword);
    System.out.println("pbkdf2.lenth:" + encryptedPassword.length());
  }
}

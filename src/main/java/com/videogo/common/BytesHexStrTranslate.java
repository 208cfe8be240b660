/*
 * Converts byte arrays to lowercase hexadecimal text, one variant separated by spaces, and parses
 * hex text back into bytes with two decoders that accept different input.
 */
package com.videogo.common;

//十六进制字符串相互转换类
public class BytesHexStrTranslate {
    public final static String HexStr="0123456789abcdef";
    public static final char[] HEX_CHAR={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    public static final char[] HexCharArr={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
    /**
     * The byte widens to int with sign extension, but & 0xf keeps only one nibble: (byte)0xA5
     * gives indexes 10 and 5, so "a5".
     */
    public static String byteArrToHex(byte[] bArray){
        char[] buf=new char[bArray.length*2];
        int index=0;
        for(byte b:bArray){
            buf[index++]=HexCharArr[b >>> 4 & 0xf];
            buf[index++]=HexCharArr[b & 0xf];
        }
        return new String(buf);
    }
    /**
     * Each byte is masked to 0..255, padded to two digits and preceded by a space; trim drops the
     * leading space, so {0x0A, 0xFF} gives "0a ff".
     */
    public static String byteArrayToHexStr(byte[]bArray){
        StringBuilder sb = new StringBuilder();
        for (byte b : bArray) {
            String str = Integer.toHexString(b & 0xFF);
            sb.append(" ");
            //不足两位补0
            sb.append(str.length() == 1 ? "0" : "").append(str);
        }
        return sb.toString().trim();
    }


    public static String bytesToHexFun1(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for(byte b : bytes) {
            int bt=(int) b;
            // Adding 256 maps negative bytes to 0..255, so -1 becomes 255 and gives "ff" from
            // 255/16 and 255%16.
            if(bt<0){
                bt=bt+256;
            }
            buf[index++] = HEX_CHAR[bt /16];
            buf[index++] = HEX_CHAR[bt % 16];
        }

        return new String(buf);
    }

    /**
     * 十六进制字符串转 byte[]
     */
    public static byte[]  hexToByteArr(String hexStr){
        // Expects an even-length string of digits and lowercase a-f; each step consumes two chars,
        // reading the second through ++i, and any other character gives indexOf -1.
        char[] chs=hexStr.toCharArray();
        byte[] b=new byte[chs.length/2];
        for(int i=0,l=0;i<chs.length;i++){
            b[l]=(byte)(HexStr.indexOf(chs[i])<<4|HexStr.indexOf(chs[++i]));
            l++;
        }

        return b;
    }
    public static String bytesToHexFun2(byte[] bytes) {
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for(byte b : bytes) { // 利用位运算进行转换
            buf[index++] = HEX_CHAR[b >>> 4 & 0xf];
            buf[index++] = HEX_CHAR[b & 0xf];
        }

        return new String(buf);
    }

    public static String bytesToHexFun3(byte[] bytes) {
        StringBuilder buf = new StringBuilder(bytes.length * 2);
        for(byte b : bytes) { // 使用String的format方法进行转换
            buf.append(String.format("%02x", new Integer(b & 0xff)));

        }

        return buf.toString();
    }

    public static byte[] toBytes(String str) {
        // Null or blank input returns an empty array; Integer.parseInt also accepts uppercase, and
        // an odd trailing char is dropped, so "abc" gives the single byte 0xab.
        if(str == null || str.trim().equals("")) {
            return new byte[0];
        }
        byte[] bytes = new byte[str.length() / 2];
        for(int i = 0; i < str.length() / 2; i++) {
            String subStr = str.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }
}

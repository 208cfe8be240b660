/*
 * Holds a height-by-width grid of selected cells and converts it to and from a compact string.
 * Each grid row becomes a 4-byte big-endian int whose bit j marks column j.
 * decode/encodeAreaToData carry those bytes as Base64, while the newDecode/newEncode pair carries
 * the same bytes as hex text. Decoding needs height and width set first, because it sizes the grid
 * from them. Both encoders call isPartAreaSelect, so a grid with no cells selected or with every
 * cell selected is written as fully set.
 */
package com.videogo.model.v3.alarm;

import com.videogo.common.BytesHexStrTranslate;
import com.videogo.util.Base64;

import org.parceler.Parcel;

/**
 * @Title: AlarmMotionDetectAreaInfo
 * @Package com.videogo.model.v3.alarm
 */
@Parcel(Parcel.Serialization.BEAN)
public class AlarmMotionDetectAreaInfo {

    public String                 data;
    public int                    width;
    public boolean[][]            selectAreaInfo;
    public String                 type;
    public int                    height;


    /**
     * Rebuilds selectAreaInfo from data as a fresh height x width grid. With null or empty data it
     * returns early, leaving every cell false. The decoded bytes must hold at least 4 * height
     * bytes, or indexing throws, since nothing here catches that.
     */
    public void decodeDataToArea(){
        int splitCount = height;
        int[] splitAreas = new int[splitCount];
        selectAreaInfo = new boolean[height][width];
        if (null == data || data.isEmpty()) {
            return;
        }
        byte[] intdata = Base64.decode(data);
        int len = intdata.length;

        // each row is stored as a big-endian int, bit j marking column j
        for (int i = 0; i < splitCount; i++) {
            // The bytes are assembled in big-endian order. Example: bytes 00 00 00 05 give 5, so
            // with width 3 the row becomes [true, false, true].
            splitAreas[i] = ((intdata[i * 4 + 0] & 0xFF) << 24) | ((intdata[i * 4 + 1] << 16) & 0xFF0000) | ((intdata[i * 4 + 2] << 8) & 0xFF00)
                    | ((intdata[i * 4 + 3] & 0x0000FF) & 0xFF);
        }
        for (int i = 0; i < splitCount; i++) {
            int tempInt = splitAreas[i];
            for (int j = 0; j < width; j++) {
                selectAreaInfo[i][j] = (tempInt >> j & 0x1) == 0x1;
            }
        }
    }

    /**
     * Packs selectAreaInfo into 4 * height bytes and stores them Base64-encoded in data. Example:
     * height 1, width 3, row [true, false, true] is a partial selection, so it becomes 5 and the
     * bytes 00 00 00 05. A row of [false, false, false] is encoded as 7, not 0.
     */
    public void encodeAreaToData(){
        int splitCount = height;
        byte[] data = new byte[4 * splitCount];
        // The && chain checks height and length first, so selectAreaInfo[0] is only read when row
        // 0 exists. Only the first row's length is compared with width.
        boolean checkLegal = height > 0 && width > 0 && null != selectAreaInfo && selectAreaInfo.length == height && selectAreaInfo[0].length == width;
        boolean partSelect = isPartAreaSelect();
        if(null != selectAreaInfo && checkLegal) {
            int[] splitAreas = new int[height];
            for (int i = 0; i < height; i++) {
                int tempInt = 0;
                for (int j = 0; j < width; j++) {
                    // with no or all cells selected, every cell is marked
                    if (selectAreaInfo[i][j] || !partSelect) {
                        tempInt = tempInt | (1 << j);
                    }
                    splitAreas[i] = tempInt;
                }
            }
            for (int i = 0; i < height; i++) {
                data[i * 4 + 3] = (byte) (splitAreas[i] & 0xFF);
                data[i * 4 + 2] = (byte) (splitAreas[i] >> 8 & 0xFF);
                data[i * 4 + 1] = (byte) (splitAreas[i] >> 16 & 0xFF);
                data[i * 4 + 0] = (byte) (splitAreas[i] >> 24 & 0xFF);
            }
        }
        // When the legality check fails, data still receives the all-zero buffer of 4 * height
        // bytes.
        this.data = Base64.encode(data);
    }
    public String getData() {
        return data;
    }
    public int getHeight() {
        return height;
    }
    public boolean[][] getSelectAreaInfo() {
        return selectAreaInfo;
    }
    public String getType() {
        return type;
    }
    public int getWidth() {
        return width;
    }
    /**
     * Counts selected cells over the height x width range. If a row is shorter than width, the
     * exception is printed and the count reached so far decides the answer.
     */
    public boolean isNoAreaSelect() {
        int selectCount = 0;
        try {
            if (null != selectAreaInfo) {
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        if (selectAreaInfo[i][j]) {
                            selectCount++;
                        }
                    }
                }
            }
            return selectCount == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectCount == 0;
    }
    /**
     * Returns true only when at least one cell is selected and not all height * width cells are.
     * Example: 2 of 6 gives true; 0 of 6 or 6 of 6 gives false. The encoders depend on this to
     * fill a grid completely.
     */
    public boolean isPartAreaSelect() {
        int selectCount = 0;
        int totalCount = height * width;
        try {
            if (null != selectAreaInfo) {
                for (int i = 0; i < height; i++) {
                    for (int j = 0; j < width; j++) {
                        if (selectAreaInfo[i][j]) {
                            selectCount++;
                        }
                    }
                }
            }
            return selectCount > 0 && selectCount < totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectCount > 0 && selectCount < totalCount;
    }
    /**
     * Same row layout as decodeDataToArea, but data is read as hex text through
     * BytesHexStrTranslate.hexToByteArr. Any exception is caught and printed. Such a failure can
     * only occur before a cell is written, so the grid is left all false.
     */
    public void newDecodeDataToArea(){
        int splitCount = height;
        int[] splitAreas = new int[splitCount];
        selectAreaInfo = new boolean[height][width];
        if(null == data || data.isEmpty()) {
            return;
        }
        try {
            byte[] intdata = BytesHexStrTranslate.hexToByteArr(data);
            for (int i = 0; i < splitCount; i++) {
                splitAreas[i] = ((intdata[i * 4 + 0] & 0xFF) << 24) | ((intdata[i * 4 + 1] << 16) & 0xFF0000) | ((intdata[i * 4 + 2] << 8) & 0xFF00)
                        | ((intdata[i * 4 + 3] & 0x0000FF) & 0xFF);
            }
            for (int i = 0; i < splitCount; i++) {
                int tempInt = splitAreas[i];
                for (int j = 0; j < width; j++) {
                    selectAreaInfo[i][j] = (tempInt >> j & 0x1) == 0x1;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Same packing and fill rule as encodeAreaToData, but the bytes are stored in data as hex text
     * from BytesHexStrTranslate.byteArrToHex. Data written here must be read back with
     * newDecodeDataToArea, not the Base64 decoder.
     */
    public void newEncodeAreaToData(){
        int splitCount = height;
        byte[] data = new byte[4 * splitCount];
        boolean checkLegal = height > 0 && width > 0 && null != selectAreaInfo && selectAreaInfo.length == height && selectAreaInfo[0].length == width;
        boolean partSelect = isPartAreaSelect();
        if(null != selectAreaInfo && checkLegal) {
            int[] splitAreas = new int[height];
            for (int i = 0; i < height; i++) {
                int tempInt = 0;
                for (int j = 0; j < width; j++) {
                    if (selectAreaInfo[i][j] || !partSelect) {
                        tempInt = tempInt | (1 << j);
                    }
                    splitAreas[i] = tempInt;
                }
            }
            for (int i = 0; i < height; i++) {
                data[i * 4 + 3] = (byte) (splitAreas[i] & 0xFF);
                data[i * 4 + 2] = (byte) (splitAreas[i] >> 8 & 0xFF);
                data[i * 4 + 1] = (byte) (splitAreas[i] >> 16 & 0xFF);
                data[i * 4 + 0] = (byte) (splitAreas[i] >> 24 & 0xFF);
            }
        }
        this.data = BytesHexStrTranslate.byteArrToHex(data);
    }
    /**
     * Only stores the text; selectAreaInfo is unchanged until one of the decode methods is called.
     */
    public void setData(String data) {
        this.data = data;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public void setSelectAreaInfo(boolean[][] selectAreaInfo) {
        this.selectAreaInfo = selectAreaInfo;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setWidth(int width) {
        this.width = width;
    }


}

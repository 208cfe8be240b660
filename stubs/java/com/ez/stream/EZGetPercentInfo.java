// Stand-in for the stream SDK's EZGetPercentInfo: result and progress of a file conversion.
package com.ez.stream;

public class EZGetPercentInfo {
    public int ret;
    public int percent;
}

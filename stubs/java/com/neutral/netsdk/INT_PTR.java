// Stand-in for HCNetSDK's INT_PTR: an int passed by reference.
package com.neutral.netsdk;

public class INT_PTR {
    public int iValue;
}

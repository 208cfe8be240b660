// Stand-in for the stream SDK's EZEcdhKeyInfo: the client's ECDH key pair.
package com.ez.stream;

public class EZEcdhKeyInfo {
    public byte[] szPBKey;
    public int iPBKeyLen;
    public byte[] szPRKey;
    public int iPRKeyLen;
}

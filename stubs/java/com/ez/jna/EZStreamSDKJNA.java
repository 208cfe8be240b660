// Stand-in for the stream SDK's JNA binding (EZStreamSDKJNA): the native library is absent, so the instance is null.
package com.ez.jna;

import com.sun.jna.Library;
import com.sun.jna.Structure;

public interface EZStreamSDKJNA extends Library {

    /** The loaded native library; null here, as when the library fails to load, and callers skip P2P. */
    EZStreamSDKJNA sEZStreamSDKJNA = null;

    long ezstream_createEZCASClient(boolean async);

    void ezstream_destroyEZCASClient(long client);

    int ezstream_transferViaP2P(long client, EZ_P2PTRANSREQ_INFO.ByReference req, EZ_P2PTRANSRSP_INFO.ByReference rsp);

    /** Device info pushed by the SDK's global listener. */
    class EZ_DEV_INFO {
    }

    @Structure.FieldOrder({"szDevSerial", "szP2PLinkKey", "usP2PKeyVer", "szUserId", "iDevChannel",
            "szContent", "iContentLen", "szServerGroup"})
    class EZ_P2PTRANSREQ_INFO extends Structure {
        public byte[] szDevSerial = new byte[64];
        public byte[] szP2PLinkKey = new byte[64];
        public int usP2PKeyVer;
        public byte[] szUserId = new byte[64];
        public int iDevChannel;
        public byte[] szContent = new byte[4096];
        public int iContentLen;
        public byte[] szServerGroup = new byte[1024];

        public static class ByReference extends EZ_P2PTRANSREQ_INFO implements Structure.ByReference {
        }
    }

    @Structure.FieldOrder({"szContent", "iContentLen"})
    class EZ_P2PTRANSRSP_INFO extends Structure {
        public byte[] szContent = new byte[4096];
        public int iContentLen;

        public static class ByReference extends EZ_P2PTRANSRSP_INFO implements Structure.ByReference {
        }
    }
}

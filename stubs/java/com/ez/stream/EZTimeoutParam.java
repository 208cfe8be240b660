// Stand-in for the stream SDK's EZTimeoutParam: timeouts read from the server's JSON config (kept whole by the caller).
package com.ez.stream;

public class EZTimeoutParam {
}

/*
 * Shared sizing constants: a processor count of at least one, and a 4 KB I/O buffer.
 */
package com.videogo.util;

public class Constant {
    public static int CPU_NUMS = Math.max(1, Runtime.getRuntime().availableProcessors());
    public static final int IO_BUFFER_SIZE = 4 * 1024;
}

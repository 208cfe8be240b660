/*
 * Parses two space-separated lines of CPU counters. The process line gives the app CPU time, and
 * the system line gives user, system, idle, I/O wait and total counts. A field stays 0 when its
 * line has too few tokens.
 */
package com.videogo.profiler

internal class CpuInfo(private val cpuRate: String, private val pidCpuRate: String) {
    var appCpuTime: Long = 0
    var user: Long = 0
    var system: Long = 0
    var idle: Long = 0
    var ioWait: Long = 0
    var total: Long = 0

    init {
        initData()
    }

    private fun initData() {
        // Splits on single spaces, so repeated spaces leave empty tokens in place; only trailing
        // empty tokens are dropped.
        var arrayOfCpuInfo = pidCpuRate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (arrayOfCpuInfo.size < 17) {
            return
        }
        // App time is the sum of tokens 13 to 16 of the process line.
        val appCpuTime: Long =
            (arrayOfCpuInfo[13].toLong() + arrayOfCpuInfo[14].toLong() + arrayOfCpuInfo[15].toLong()
                    + arrayOfCpuInfo[16].toLong())
        arrayOfCpuInfo = cpuRate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Stored before the system line is checked, so it survives even when that line is too
        // short.
        this.appCpuTime = appCpuTime
        if (arrayOfCpuInfo.size < 9) {
            return
        }
        // Tokens 0 and 1 are skipped; counters are read from index 2 onward.
        val user = arrayOfCpuInfo[2].toLong()
        val nice = arrayOfCpuInfo[3].toLong()
        val system = arrayOfCpuInfo[4].toLong()
        val idle = arrayOfCpuInfo[5].toLong()
        val ioWait = arrayOfCpuInfo[6].toLong()
        // Total sums the seven tokens 2 to 8, including nice and two counters that are not kept
        // separately.
        val total: Long = user + nice + system + idle + ioWait + arrayOfCpuInfo[7].toLong() +
                arrayOfCpuInfo[8].toLong()
        this.user = user
        this.system = system
        this.idle = idle
        this.ioWait = ioWait
        this.total = total
    }
}

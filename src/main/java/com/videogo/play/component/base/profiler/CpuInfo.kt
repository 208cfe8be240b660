/*
 * Parses two space-separated lines of counters into totals that FrameInfo diffs between samples. A
 * field stays zero when its line is too short.
 */
package com.videogo.play.component.base.profiler

class CpuInfo(private val cpuRate: String, private val pidCpuRate: String) {
    var idle: Long = 0
    var total: Long = 0

    var user: Long = 0

    var system: Long = 0

    var ioWait: Long = 0

    var appCpuTime: Long = 0

    init {
        initData()
    }

    private fun initData() {
        val pidCpuInfoList = pidCpuRate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // With fewer than 17 tokens nothing is set and every counter stays 0. A non-numeric token
        // makes toLong throw.
        if (pidCpuInfoList.size < 17) {
            return
        }
        val appCpuTime = (pidCpuInfoList[13].toLong() + pidCpuInfoList[14].toLong()
                + pidCpuInfoList[15].toLong() + pidCpuInfoList[16].toLong())


        // appCpuTime is stored before this length check, so a short cpuRate line still keeps it.
        val cpuInfoList = cpuRate.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        this.appCpuTime = appCpuTime
        if (cpuInfoList.size < 9) {
            return
        }
        val user = cpuInfoList[2].toLong()
        val nice = cpuInfoList[3].toLong()
        val system = cpuInfoList[4].toLong()
        val idle = cpuInfoList[5].toLong()
        val ioWait = cpuInfoList[6].toLong()
        // total adds tokens 2 through 8: for example, 10, 0, 5, 80, 5, 0, 0 gives 100.
        val total = (user + nice + system + idle + ioWait + cpuInfoList[7].toLong()
                + cpuInfoList[8].toLong())

        this.user = user
        this.system = system
        this.idle = idle
        this.ioWait = ioWait
        this.total = total
    }
}

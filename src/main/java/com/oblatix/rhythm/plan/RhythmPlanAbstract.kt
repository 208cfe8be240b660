/*
 * Plan contract: turn a frame of shorts into a command, send it through a controller, and release
 * resources in destroy.
 */
package com.oblatix.rhythm.plan

import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.cas.BaseCmd

abstract class RhythmPlanAbstract {
    /**
     * 构建数据命令
     */
    abstract fun buildCmd(shorts: ShortArray): BaseCmd

    abstract fun sendCmd(controller: RhythmDeviceController, baseCmd: BaseCmd)

    abstract fun destroy()
}

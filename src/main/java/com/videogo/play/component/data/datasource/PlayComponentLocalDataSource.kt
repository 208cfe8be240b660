/*
 * Supplies the local side of the play component data source, backed by a Realm session. Both
 * configuration methods are marked unimplemented and do nothing here.
 */
package com.videogo.play.component.data.datasource

import com.oblatix.dranevo.BaseRepository
import com.oblatix.dranevo.DbDataSource
import com.oblatix.dranevo.compiler.annotations.Unimplemented
import com.oblatix.dranevo.db.DbSession
import com.oblatix.dranevo.db.RealmSession
import com.videogo.data.db.RealmManager
import com.videogo.play.component.app.PlayPerception

class PlayComponentLocalDataSource(repository: BaseRepository?) : DbDataSource(repository),
    PlayComponentDataSource {

    /**
     * Each call builds a new RealmSession rather than reusing an earlier one.
     */
    override fun newSession(): DbSession {
        // The Realm name comes from RealmManager, using the "play_component" module name.
        return RealmSession(RealmManager.getRealmName(false, "play_component"), PlayPerception.INSTANCE)
    }

    @Unimplemented
    override fun configDeviceRoiInfo(
        deviceSerial: String,
        channelNo: Int,
        x: Float,
        y: Float,
        width: Float,
        height: Float
    ) {
    }

    @Unimplemented
    override fun configDeviceTalkMode(deviceSerial: String, channelNo: Int, duplex: Boolean) {
    }
}

/*
 * Callback contract for callers outside the component. It extends the base player callback with an
 * offline-help click that carries the item presenter, and an item click.
 */
package com.videogo.play.component.rn

import com.videogo.play.component.base.item.PlayerItemContract
import com.videogo.play.component.base.operation.PlayerOperationCallBack

/**
 * 对外暴露的接口
 */
interface ReactPlayerOperationCallBack : PlayerOperationCallBack {

    fun deviceOfflineHelpClick(itemPresenter: PlayerItemContract.ItemPresenter)

    /**
     * 点击item事件
     */
    fun onStatusViewItemClick()


}

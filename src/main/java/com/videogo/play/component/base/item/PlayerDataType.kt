/*
 * Kind of data source behind a player item. LanItemDataHolder sets LAN in initData and copies it
 * onto its PTZ button.
 */
package com.videogo.play.component.base.item

/**
 * 用于类型区分、逻辑分支
 */
enum class PlayerDataType {

    NORMAL,

    EXPERIENCE,

    LAN
}

package com.videogo.home.promptarea.family

import com.videogo.model.v3.family.FamilyVo

/**
 * 初始化当前环境成员事件
 */
class InitCurrentFamilyEvent(var familyVo: FamilyVo?)

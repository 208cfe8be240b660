package com.dorrelix.family

/**
 * 家庭变化监听
 * FamilyChangeListener
 */
interface FamilyListener {

    /**
     * 创建家庭
     * @param familyId 家庭ID
     * @param familyName 家庭名称
     * @param masterId 创建者Id
     */
    fun onFamilyCreate(familyId: Int, familyName: String, masterId: String)

    /**
     * 加入家庭
     * @param familyId 家庭ID
     * @param familyName 家庭名称
     * @param masterId 创建者Id
     * @param memberId 家庭成员Id
     */
    fun onJoinMember(familyId: Int, familyName: String, masterId: String, memberId: String)

    /**
     * 退出家庭
     * @param familyId 家庭ID
     * @param familyName 家庭名称
     * @param masterId 创建者Id
     * @param memberId 家庭成员Id
     */
    fun onQuitMember(familyId: Int, familyName: String, masterId: String, memberId: String)


    /**
     * 移除家庭成员
     * @param familyId 家庭ID
     * @param familyName 家庭名称
     * @param masterId 创建者Id
     * @param memberId 家庭成员Id
     */
    fun onRemoveMember(familyId: Int, familyName: String, masterId: String, memberId: String)
    /**
     * 删除家庭
     * @param familyId 家庭ID
     * @param familyName 家庭名称
     * @param masterId 创建者Id
     */
    fun onFamilyDelete(familyId: Int, familyName: String, masterId: String)

}

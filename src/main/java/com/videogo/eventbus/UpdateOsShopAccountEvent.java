/*
 * Event carrying one boolean, isOsShopAccount, set by the constructor.
 */
package com.videogo.eventbus;

/**
 * 商城账号类型有更新
 */
public class UpdateOsShopAccountEvent {
    public boolean isOsShopAccount;

    public UpdateOsShopAccountEvent(boolean isOsShopAccount) {
        this.isOsShopAccount = isOsShopAccount;
    }
}

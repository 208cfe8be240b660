/*
 * Holds a single card status code under the Serializable name cardStatus, with a plain getter and
 * setter; the code stays 0 until set.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class CardInfo {
    @Serializable(name = "cardStatus")
    public int cardStatus;

    public int getCardStatus() {
        return this.cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }
}

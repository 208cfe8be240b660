/*
 * Declares bulletin access through BulletinMessageRemoteDataSource only: a read that lists the
 * messages for a bulletin id, and a WRITE-marked call that marks that bulletin read.
 */
package com.videogo.data.message;

import com.oblatix.dranevo.compiler.annotations.DataSource;
import com.oblatix.dranevo.compiler.annotations.Method;
import com.oblatix.dranevo.compiler.annotations.MethodType;
import com.videogo.data.message.impl.BulletinMessageRemoteDataSource;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.model.v3.message.BulletinMessage;

import java.util.List;

@DataSource(remote = BulletinMessageRemoteDataSource.class)
public interface BulletinMessageDataSource {

    @Method
    List<BulletinMessage> getBulletinMessage(String bulletinId) throws VideoGoNetSDKException;

    /**
     * Returns nothing, so success shows only as the absence of an exception.
     */
    @Method(MethodType.WRITE)
    void setBulletinMessageRead(String bulletinId) throws VideoGoNetSDKException;
}

/*
 * Realm and Parceler model for a file, holding its name and its URL, with the URL as primary key.
 * The public getters and setters forward to the realmGet$/realmSet$ accessors, so a
 * RealmObjectProxy subclass that overrides those accessors can serve and store the values in place
 * of the plain fields.
 */
package com.videogo.model.v3.file;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_file_FileInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

@RealmClass
@Parcel(Parcel.Serialization.FIELD)
public class FileInfo implements RealmModel, com_videogo_model_v3_file_FileInfoRealmProxyInterface {
    /**
     * A plain new FileInfo() fails this check. Only a proxy subclass has its Realm object context
     * injected during construction.
     */
    public FileInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * As the primary key, fileUrl has to be unique among stored FileInfo objects.
     */
    @PrimaryKey
    public String fileUrl;

    public String fileName;
}

/*
 * Declares the Realm accessor pairs for eight fields.
 */
package io.realm;

public interface com_videogo_model_v3_reactnative_BidInfoRealmProxyInterface {
    public String realmGet$bid();
    public String realmGet$desc();
    public String realmGet$downloadUrl();
    /**
     * expireTime is a long and flag is an int; the other six fields are strings.
     */
    public long realmGet$expireTime();
    public String realmGet$fileHash();
    public String realmGet$fileName();
    public int realmGet$flag();
    public String realmGet$version();
    /**
     * Each setter takes the same type that its getter above returns.
     */
    public void realmSet$bid(String value);
    public void realmSet$desc(String value);
    public void realmSet$downloadUrl(String value);
    public void realmSet$expireTime(long value);
    public void realmSet$fileHash(String value);
    public void realmSet$fileName(String value);
    public void realmSet$flag(int value);
    public void realmSet$version(String value);
}

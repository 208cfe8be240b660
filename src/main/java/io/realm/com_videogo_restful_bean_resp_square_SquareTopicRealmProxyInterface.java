/*
 * Declares the Realm accessor contract for a square topic record, with a typed realmGet$/realmSet$
 * pair for each stored field.
 */
package io.realm;

/**
 * 广场话题
 */
public interface com_videogo_restful_bean_resp_square_SquareTopicRealmProxyInterface {

    public int realmGet$index();

    public void realmSet$index(int value);

    public int realmGet$topicId();

    public void realmSet$topicId(int value);

    public String realmGet$topicImg();

    public void realmSet$topicImg(String value);

    public int realmGet$topicState();

    public void realmSet$topicState(int value);

    public String realmGet$topicName();

    public void realmSet$topicName(String value);

    public String realmGet$topicUrl();

    public void realmSet$topicUrl(String value);

    public String realmGet$topicDes();

    public void realmSet$topicDes(String value);

    /**
     * Creation time is the only long field; index, id and state are ints.
     */
    public long realmGet$createTime();

    public void realmSet$createTime(long value);
}

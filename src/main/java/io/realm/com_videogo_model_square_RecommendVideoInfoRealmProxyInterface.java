/*
 * Gives Realm a getter and setter for each stored field of a recommended video record, covering
 * cover and play URLs, a title, channel and video ids, counters and status values. The banner and
 * channel-data interfaces both refer to this type, so the same accessors serve its fields
 * whichever parent reaches it.
 */
package io.realm;

public interface com_videogo_model_square_RecommendVideoInfoRealmProxyInterface {
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public String realmGet$playUrl();
    public void realmSet$playUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$videoType();
    public void realmSet$videoType(int value);
    public String realmGet$channelId();
    public void realmSet$channelId(String value);
    public String realmGet$videoId();
    public void realmSet$videoId(String value);
    /**
     * startDate and endDate use long, unlike the int fields around them, so values beyond the int
     * range fit.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public int realmGet$viewCount();
    public void realmSet$viewCount(int value);
    public int realmGet$deviceIsOpenSound();
    public void realmSet$deviceIsOpenSound(int value);
    public int realmGet$deviceStatus();
    public void realmSet$deviceStatus(int value);
    /**
     * prevue is the one boolean field here; deviceIsOpenSound and deviceStatus use int instead.
     */
    public boolean realmGet$prevue();
    public void realmSet$prevue(boolean value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
}

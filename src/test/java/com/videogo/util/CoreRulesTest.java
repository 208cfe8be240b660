/*
 * Checks core utility rules outside any page: stored settings and how they are kept apart per
 * user, date parsing and formatting, input validators, error code mapping, the AES helper keyed by
 * a SHA-256 digest, default playback stream values taken from device abilities, and a model's
 * round trip through a Parcel. Only storedSettings sets up the stores; the other tests call static
 * helpers or plain objects with nothing set up first.
 */
package com.videogo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.tencent.mmkv.MMKV;
import com.videogo.camera.CameraAbility;
import com.videogo.device.DeviceAbility;
import com.videogo.deviceability.ConvertFrameRate;
import com.videogo.deviceability.ConvertResolution;
import com.videogo.deviceability.DeviceAbilityHelper;
import com.videogo.exception.ErrorCode;
import com.videogo.model.square.VideoChannelInfo;
import com.videogo.data.db.RealmManager;
import com.videogo.playerdata.base.CacheContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/**
 * Rules of the core utilities that the pages rest on: stored settings, date formats, validators,
 * error codes, the app's own encryption of stored data, the parcelled form of its models and the
 * playback stream defaults that a device's abilities give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreRulesTest {

    @Test
    public void storedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // MMKV, the global variables and LocalInfo are set up in this order before any setting is
        // read or written.
        MMKV.initialize(app);
        GlobalVariable.init(app);
        LocalInfo.init(app, "com.oblatix.smart");
        LocalInfo info = LocalInfo.getInstance();

        info.setServAddr("localhost:8080");
        assertEquals("https://localhost:8080", info.getServAddr());
        info.setServAddr("http://localhost:9000");
        assertEquals("http://localhost:9000", info.getServAddr());
        info.setServAddr(null);
        assertEquals("", info.getServAddr());

        // The debug page stores the chosen address with its scheme and sets servAddr without it.
        GlobalVariable.CUSTOM_SERVER_URL.set("http://localhost:9000");
        // With the custom URL stored, setting its host without a scheme reads back as the stored
        // URL with http; setting another host, localhost:8080, clears the custom URL to an empty
        // string.
        info.setServAddr("localhost:9000");
        assertEquals("http://localhost:9000", info.getServAddr());
        assertEquals("http://localhost:9000", LocalInfo.getCustomServerUrl());
        info.setServAddr("localhost:8080");
        assertEquals("", LocalInfo.getCustomServerUrl());

        info.setUserID("user-1");
        assertEquals("user-1", GlobalVariable.USER_ID.get());

        assertFalse(info.getIsLogin());
        info.setLoginInfo("session-1", "alice", "pwd", 0);
        assertTrue(info.getIsLogin());
        assertFalse(info.isLogout());
        assertEquals("alice", LocalInfo.getUserName(app));
        // Clearing the session id to an empty string is enough for isLogout to report true.
        info.setSessionID("");
        assertTrue(info.isLogout());

        // The cloud service prompt is turned off per device serial, so D2 still shows it; NVR
        // brand read status is kept per serial and channel, so D1 channel 2 stays unread.
        assertTrue(info.isCloudServiceShow("D1"));
        info.setCloudServiceShow("D1");
        assertFalse(info.isCloudServiceShow("D1"));
        assertTrue(info.isCloudServiceShow("D2"));
        assertFalse(info.isNVRBrandInfoReadStatusClicked("D1", 1));
        info.setNVRBrandInfoReadStatusClicked("D1", 1);
        assertTrue(info.isNVRBrandInfoReadStatusClicked("D1", 1));
        assertFalse(info.isNVRBrandInfoReadStatusClicked("D1", 2));

        // two users whose ids start alike, logged in in turn, each keep their own player data
        CacheContainer cache = new CacheContainer("play_data_component");
        // The two ids share the prefix abcde, and the checks below need different storage and
        // realm names, so the whole id, not a leading part of it, must pick them.
        info.setUserID("abcde0001");
        cache.initUserCache();
        cache.getUserPersistStorage().encode("volume_D1", 3);
        String realm = RealmManager.getRealmName(false);
        // The memory cache is cleared before the switch, so the next initUserCache starts out for
        // the second user.
        cache.clearUserMemoryCache();
        info.setUserID("abcde0002");
        cache.initUserCache();
        assertFalse(cache.getUserPersistStorage().contains("volume_D1"));
        // and their own database
        assertNotEquals(realm, RealmManager.getRealmName(false));
    }

    @Test
    public void dateFormats() {
        long time = DateTimeUtil.formatStringToLong("2021-05-20 10:30:00");
        assertEquals("2021-05-20 10:30:00", DateTimeUtil.formatTimeToYMDHMS(time));
        // The 17-digit string gives the same value as the whole-second time, so the digits after
        // the seconds add nothing; a 10-digit string and unparseable text both give 0.
        assertEquals(time, DateTimeUtil.get14TimeInMillis("20210520103000123"));
        assertEquals(0, DateTimeUtil.get14TimeInMillis("2021052010"));
        assertEquals(0, DateTimeUtil.formatStringToLong("bad"));
        assertEquals("2021-05-20", DateTimeUtil.formatDateToString("2021年05月20日", "yyyy年MM月dd日", "yyyy-MM-dd"));
        // Text that does not match the source pattern comes back unchanged instead of failing.
        assertEquals("bad", DateTimeUtil.formatDateToString("bad", "yyyy-MM-dd", "MM-dd"));

        Calendar late = Calendar.getInstance();
        late.set(2021, Calendar.MAY, 20, 23, 59);
        Calendar early = Calendar.getInstance();
        early.set(2021, Calendar.MAY, 21, 0, 1);
        // 23:59 on 20 May and 00:01 on 21 May are two minutes apart but fall on different calendar
        // days, so the day difference is 1.
        assertEquals(1, DateTimeUtil.differentDays(late, early));
        assertFalse(DateTimeUtil.isSameDate(late, early));
        assertTrue(DateTimeUtil.isToday(System.currentTimeMillis()));
    }

    @Test
    public void validators() {
        assertTrue(ValidateUtil.isAllDigit("13800001111"));
        assertFalse(ValidateUtil.isAllDigit(""));
        assertTrue(ValidateUtil.isContainChinese("ab中c"));
        assertTrue(ValidateUtil.isPwdCharsAllSame("aaaaaa"));
        assertFalse(ValidateUtil.isPwdCharsAllSame("aaaaab"));
        assertTrue(Utils.checkEmail("a.b@example.com"));
        assertFalse(Utils.checkEmail("a.b@example"));
        // The name abcz keeps its first and last letters with *** between them, and the domain is
        // kept.
        assertEquals("a***z@example.com", Utils.getFormatEmail("abcz@example.com"));
        // Parts compare as numbers, so 10 beats 9 in the third part; 1.2 equals 1.2.0, a missing
        // part counting as 0.
        assertEquals(1, Utils.compareVersion("1.2.10", "1.2.9"));
        assertEquals(0, Utils.compareVersion("1.2", "1.2.0"));
    }

    @Test
    public void errorCodesAndEncryption() {
        // 401 becomes 100401 and 100014 becomes 1100014, while the seven-digit 1064112 comes back
        // unchanged.
        assertEquals(100401, ErrorCode.convertWebErrorCode(401));
        assertEquals(1100014, ErrorCode.convertWebErrorCode(100014));
        assertEquals(1064112, ErrorCode.convertWebErrorCode(1064112));

        String seed = EncryptUtils.SHA256.digest("seed");
        String cipher = EncryptUtils.AES.encrypt(seed, "secret value");
        assertEquals("secret value", EncryptUtils.AES.decrypt(seed, cipher));
        // Decrypting with another seed's digest returns null rather than throwing.
        assertNull(EncryptUtils.AES.decrypt(EncryptUtils.SHA256.digest("other"), cipher));
    }

    @Test
    public void playbackDefaultsOfAResolutionWithoutBitrates() {
        DeviceAbility device = new DeviceAbility();
        // the device lists one resolution, with its frame rates and no bitrates
        device.setPlaybackConvertResolution(new ConvertResolution[] {new ConvertResolution(3, "CIF",
                new ConvertFrameRate[] {new ConvertFrameRate(5, "1"), new ConvertFrameRate(10, "10")}, null, 2048, 32)});
        CameraAbility camera = new CameraAbility();
        // With no bitrates the set-up still succeeds: the default resolution is the only one
        // listed, index 3, and the frame rate taken is the first listed, named "1".
        assertTrue(DeviceAbilityHelper.initStreamParameter(device, camera));
        assertEquals(3, camera.getDefultStreamParam().getResolutionIndex());
        assertEquals("1", device.getConvertDeviceCompress().getFrameRate().getName());
        assertTrue(device.getConvertDeviceCompress().isGetCompressSucc());
    }

    @Test
    public void parcelledModelsKeepTheirFields() {
        VideoChannelInfo channel = new VideoChannelInfo();
        channel.channelId = "c1";
        channel.channelName = "Pets";
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(Parcels.wrap(channel), 0);
        // Writing leaves the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        VideoChannelInfo back = Parcels.unwrap(parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();
        assertEquals("c1", back.channelId);
        assertEquals("Pets", back.channelName);
    }
}

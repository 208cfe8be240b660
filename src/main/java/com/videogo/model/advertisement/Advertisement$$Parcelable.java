/*
 * Copies an Advertisement into an Android Parcel and rebuilds it, field by field, in one fixed
 * order. writeToParcel and CREATOR.createFromParcel each start a new IdentityCollection and hand
 * it to the static write or read. That collection gives each object an integer id on first sight,
 * so an object met again is sent only as that id. read must consume exactly the values write
 * produced, with the same types and in the same order. Arrays and the map go as a length followed
 * by their elements, and -1 stands for null.
 */
package com.videogo.model.advertisement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Advertisement so it can travel through Android's Parcelable machinery, and hands it
 * back through getParcel.
 */
public class Advertisement$$Parcelable
    implements Parcelable, ParcelWrapper<Advertisement>
{

    /**
     * The wrapped instance: the constructor sets it when wrapping and createFromParcel sets it
     * after reading, and getParcel returns it unchanged.
     */
    public Advertisement advertisement$$0;


    public Advertisement$$Parcelable(Advertisement player) {
        advertisement$$0 = player;
    }

    /**
     * A new IdentityCollection per top-level write means ids are numbered afresh for each parcel,
     * so they only mean something to a read that also starts empty.
     */
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(advertisement$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * Writes the id and then every field in a fixed order that read mirrors line for line. Adding,
     * removing or reordering a field here without the same change in read shifts every later
     * value.
     */
    public static void write(Advertisement advertisement$$1, Parcel parcel$$3, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1 .getKey(advertisement$$1);
        // getKey gives -1 for an object this collection has not seen. Any other value means the
        // object is already in this parcel, so only its id is written and no fields follow.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            String[] strings$$2;
            {
                // put records the object and returns its new id, which is written ahead of the
                // fields so read can register the rebuilt object under the same number.
                parcel$$3.writeInt(identityCollection$$1.put((advertisement$$1)));
                parcel$$3.writeString(advertisement$$1.realmGet$adBizUuid());
                parcel$$3.writeString(advertisement$$1.realmGet$redirectUrl());
                parcel$$3.writeInt(advertisement$$1.realmGet$groupId());
                parcel$$3.writeString(advertisement$$1.realmGet$adTitle());
                parcel$$3.writeString(advertisement$$1.realmGet$loadingUrl());
                // The field is read directly, not through getAdUrl, so a value held only as JSON
                // in dbAdUrl and not yet decoded is written as null. Example: {"a","b"} is written
                // as 2, "a", "b"; null is written as -1; an empty array is written as 0.
                if (advertisement$$1.adUrl != null) {
                    parcel$$3.writeInt(advertisement$$1.adUrl.length);
                    String[] arr$$1 = advertisement$$1.adUrl;
                    int len$$1 = arr$$1.length;
                    for (int i$$1 = 0; i$$1 < len$$1; i$$1++) {
                        String string$$3 = arr$$1[i$$1];
                        parcel$$3.writeString(string$$3);
                    }
                } else {
                    parcel$$3.writeInt(-1);
                }
                parcel$$3.writeString(advertisement$$1.realmGet$title());
                parcel$$3.writeString(advertisement$$1.realmGet$content());
                parcel$$3.writeInt(advertisement$$1.realmGet$adType());
                parcel$$3.writeString(advertisement$$1.realmGet$appId());
                parcel$$3.writeInt(advertisement$$1.realmGet$forceShow());
                parcel$$3.writeInt(advertisement$$1.realmGet$id());
                if (advertisement$$1.ec != null) {
                    parcel$$3.writeInt(advertisement$$1.ec.length);
                    String[] arr$$2 = advertisement$$1.ec;
                    int len$$2 = arr$$2.length;
                    for (int i$$2 = 0; i$$2 < len$$2; i$$2++) {
                        String string$$4 = arr$$2[i$$2];
                        parcel$$3.writeString(string$$4);
                    }
                } else {
                    parcel$$3.writeInt(-1);
                }
                parcel$$3.writeInt(advertisement$$1.realmGet$hasVideo());
                parcel$$3.writeString(advertisement$$1.realmGet$adl());
                parcel$$3.writeInt(advertisement$$1.realmGet$index());
                parcel$$3.writeInt(advertisement$$1.realmGet$hideButton());
                // The map goes out as its entry count and then, for each entry, the key followed
                // by the value array in the same length-prefixed form. Example: {"k" -> {"x"}} is
                // written as 1, "k", 1, "x".
                if (advertisement$$1.es != null) {
                    parcel$$3.writeInt(advertisement$$1.es.size());
                    for (Map.Entry<String, String[]> entry$$1 : advertisement$$1.es.entrySet()) {
                        parcel$$3.writeString((entry$$1 .getKey()));
                        // A null value array inside the map is written as -1, just as a null array
                        // field is.
                        if ((entry$$1 .getValue()) != null) {
                            {
                                parcel$$3 .writeInt(entry$$1 .getValue().length);
                                strings$$2 = entry$$1 .getValue();
                            }
                            for (String string$$5 : strings$$2) {
                                parcel$$3 .writeString(string$$5);
                            }
                        } else {
                            parcel$$3 .writeInt(-1);
                        }
                    }
                } else {
                    parcel$$3.writeInt(-1);
                }
                parcel$$3.writeString(advertisement$$1.realmGet$adId());
                parcel$$3.writeInt(advertisement$$1.realmGet$adHeight());
                parcel$$3.writeInt(advertisement$$1.realmGet$positionId());
                parcel$$3.writeInt(advertisement$$1.realmGet$adIndex());
                parcel$$3.writeString(advertisement$$1.realmGet$tipUrl());
                // Last of the four array or map fields. Its null or length marker sits between
                // tipUrl and adTip, and read expects it there.
                if (advertisement$$1.adVideoUrl != null) {
                    parcel$$3.writeInt(advertisement$$1.adVideoUrl.length);
                    String[] arr$$3 = advertisement$$1.adVideoUrl;
                    int len$$4 = arr$$3.length;
                    for (int i$$4 = 0; i$$4 < len$$4; i$$4++) {
                        String string$$6 = arr$$3[i$$4];
                        parcel$$3.writeString(string$$6);
                    }
                } else {
                    parcel$$3.writeInt(-1);
                }
                parcel$$3.writeString(advertisement$$1.realmGet$adTip());
                parcel$$3.writeInt(advertisement$$1.realmGet$adWidth());
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public Advertisement getParcel() {
        return advertisement$$0;
    }

    /**
     * Android calls this to rebuild the wrapper on the receiving side. Each call to
     * createFromParcel reads one complete Advertisement.
     */
    public static final Creator<Advertisement$$Parcelable> CREATOR = new Creator<Advertisement$$Parcelable>() {


        public Advertisement$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh collection matches the fresh one that writeToParcel started, so the ids read
            // back line up with the ids that were written.
            return new Advertisement$$Parcelable(read(parcel$$4, (new IdentityCollection())));
        }

        public Advertisement$$Parcelable[] newArray(int size) {
            return new Advertisement$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Reads the leading id. If that id is already known, it returns the stored object. If not, it
     * builds a new Advertisement from the values that follow.
     */
    public static Advertisement read(Parcel parcel$$5, IdentityCollection identityCollection$$2) {
        int identity$$2 = parcel$$5 .readInt();
        // A known id means the stream holds a back-reference and no fields follow it. An id that
        // is known but still only reserved belongs to an object whose build has not finished, so
        // read throws instead of returning a partly built one.
        if (identityCollection$$2 .containsKey(identity$$2)) {
            if (identityCollection$$2 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Advertisement) identityCollection$$2 .get(identity$$2));
        } else {
            // The slot is reserved and the empty object stored before any field is read, so the
            // object is registered while its fields are still being filled in.
            int reservation$$0 = identityCollection$$2 .reserve();
            Advertisement advertisement$$2 = new Advertisement();
            identityCollection$$2 .put(reservation$$0, advertisement$$2);
            advertisement$$2 .realmSet$adBizUuid(parcel$$5 .readString());
            advertisement$$2 .realmSet$redirectUrl(parcel$$5 .readString());
            advertisement$$2 .realmSet$groupId(parcel$$5 .readInt());
            advertisement$$2 .realmSet$adTitle(parcel$$5 .readString());
            advertisement$$2 .realmSet$loadingUrl(parcel$$5 .readString());
            String[] strings$$1;
            {
                int int$$1 = parcel$$5 .readInt();
                // Any negative length, which write only emits as -1, becomes null, so a null array
                // keeps its null after the round trip. A length of 0 gives an empty array.
                if (int$$1 < 0) {
                    strings$$1 = null;
                } else {
                    strings$$1 = new String[int$$1];
                    for (int i$$3 = 0; i$$3 < int$$1; i$$3++) {
                        strings$$1 [i$$3] = parcel$$5 .readString();
                    }
                }
            }
            advertisement$$2 .adUrl = strings$$1;
            advertisement$$2 .realmSet$title(parcel$$5 .readString());
            advertisement$$2 .realmSet$content(parcel$$5 .readString());
            advertisement$$2 .realmSet$adType(parcel$$5 .readInt());
            advertisement$$2 .realmSet$appId(parcel$$5 .readString());
            advertisement$$2 .realmSet$forceShow(parcel$$5 .readInt());
            advertisement$$2 .realmSet$id(parcel$$5 .readInt());
            String[] strings$$2;
            {
                int int$$2 = parcel$$5 .readInt();
                if (int$$2 < 0) {
                    strings$$2 = null;
                } else {
                    strings$$2 = new String[int$$2];
                    for (int i$$4 = 0; i$$4 < int$$2; i$$4++) {
                        strings$$2 [i$$4] = parcel$$5 .readString();
                    }
                }
            }
            advertisement$$2 .ec = strings$$2;
            advertisement$$2 .realmSet$hasVideo(parcel$$5 .readInt());
            advertisement$$2 .realmSet$adl(parcel$$5 .readString());
            advertisement$$2 .realmSet$index(parcel$$5 .readInt());
            advertisement$$2 .realmSet$hideButton(parcel$$5 .readInt());
            Map<String, String[]> map$$0;
            {
                {
                    int int$$4 = parcel$$5 .readInt();
                    if (int$$4 < 0) {
                        map$$0 = null;
                    } else {
                        // MapsUtil sizes the HashMap from the entry count read from the parcel. A
                        // negative count leaves es null rather than an empty map.
                        map$$0 = new HashMap<String, String[]>((MapsUtil.initialHashMapCapacity(int$$4)));
                        for (int i$$6 = 0; i$$6 < int$$4; i$$6++) {
                            String string$$2 = parcel$$5 .readString();
                            String[] strings$$5;
                            {
                                int int$$3 = parcel$$5 .readInt();
                                if (int$$3 < 0) {
                                    strings$$5 = null;
                                } else {
                                    strings$$5 = new String[int$$3];
                                    for (int i$$5 = 0; i$$5 < int$$3; i$$5++) {
                                        strings$$5 [i$$5] = parcel$$5 .readString();
                                    }
                                }
                            }
                            // The keys were written from a map, so each one is distinct and no put
                            // here overwrites an earlier entry.
                            map$$0 .put(string$$2, strings$$5);
                        }
                    }
                }
            }
            advertisement$$2 .es = map$$0;
            advertisement$$2 .realmSet$adId(parcel$$5 .readString());
            advertisement$$2 .realmSet$adHeight(parcel$$5 .readInt());
            advertisement$$2 .realmSet$positionId(parcel$$5 .readInt());
            advertisement$$2 .realmSet$adIndex(parcel$$5 .readInt());
            advertisement$$2 .realmSet$tipUrl(parcel$$5 .readString());
            String[] strings$$4;
            {
                int int$$6 = parcel$$5 .readInt();
                if (int$$6 < 0) {
                    strings$$4 = null;
                } else {
                    strings$$4 = new String[int$$6];
                    for (int i$$8 = 0; i$$8 < int$$6; i$$8++) {
                        strings$$4 [i$$8] = parcel$$5 .readString();
                    }
                }
            }
            advertisement$$2 .adVideoUrl = strings$$4;
            advertisement$$2 .realmSet$adTip(parcel$$5 .readString());
            advertisement$$2 .realmSet$adWidth(parcel$$5 .readInt());
            // The object is also registered under the id read from the stream, so later
            // back-references in the same parcel resolve to this instance.
            identityCollection$$2 .put(identity$$2, advertisement$$2);
            return advertisement$$2;
        }
    }

}

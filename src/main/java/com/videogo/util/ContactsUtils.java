/*
 * Looks up contacts by exact display name and writes phone numbers through
 * ContentProviderOperation batches. addNewContact inserts a raw contact, a name row and a phone
 * row in one batch. saveExistContact adds a phone row to the first raw contact of the contact
 * found by name, and falls back to addNewContact when none is found.
 */
package com.videogo.util;

import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;

/**
 * 把号码存进系统通讯录（需要通讯录读写权限）
 */
public class ContactsUtils {
    private static final String TAG = "ContactsUtils";

    /** 按显示名查联系人 id，没有返回 -1 */
    private static long findContactId(ContentResolver resolver, String name) {
        Cursor cursor = null;
        try {
            // Only an exact display-name match counts; with several matches the first row returned
            // is used.
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID},
                    ContactsContract.Contacts.DISPLAY_NAME + " = ?", new String[]{name}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // Query failures, such as a missing contacts permission, are logged and turn into -1.
            LogUtil.errorLog(TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    public static boolean isNameExist(Activity activity, String name) {
        // A null activity gives false without querying.
        return activity != null && findContactId(activity.getContentResolver(), name) >= 0;
    }

    /** 新建联系人 */
    public static void addNewContact(Activity activity, String name, String mobile) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The raw-contact insert must stay first in the list, because the back references with
        // index 0 below read the id it produces.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Links the name row to the raw contact created by operation 0 of this same batch.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(phoneInsert(mobile).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).build());
        apply(activity, ops);
    }

    /** 给已有的同名联系人加一个号码 */
    public static void saveExistContact(Activity activity, String name, String mobile) {
        long rawContactId = -1;
        Cursor cursor = null;
        try {
            // When no contact has the name, the id -1 is passed as "-1", which matches no raw
            // contact, so the code below falls back to addNewContact.
            cursor = activity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts._ID},
                    ContactsContract.RawContacts.CONTACT_ID + " = ?",
                    new String[]{String.valueOf(findContactId(activity.getContentResolver(), name))}, null);
            // A contact can have several raw contacts; the number is added only to the first one
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                rawContactId = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (rawContactId < 0) {
            addNewContact(activity, name, mobile);
            return;
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The raw contact already exists, so its id is set directly instead of by back reference.
        ops.add(phoneInsert(mobile).withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId).build());
        apply(activity, ops);
    }

    /**
     * Returns an unbuilt builder so each caller adds the RAW_CONTACT_ID link in its own way.
     */
    private static ContentProviderOperation.Builder phoneInsert(String mobile) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mobile)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
    }

    /**
     * A failing batch is only logged; callers get no result and cannot tell whether the contact
     * was written.
     */
    private static void apply(Activity activity, ArrayList<ContentProviderOperation> ops) {
        try {
            activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            LogUtil.errorLog(TAG, e.getMessage(), e);
        }
    }
}

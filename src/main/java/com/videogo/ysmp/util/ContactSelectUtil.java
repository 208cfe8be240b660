/*
 * Lets the user pick a contact and one of its phone numbers, reporting the name and number through
 * SelectCallback. select first asks for the contacts read permission, then opens the system
 * contact picker through BridgeActivity, whose result reaches handleActivityResult. That method
 * reads the chosen contact's phone rows: one number is reported at once, several are offered in a
 * SelectMenuDialog, and a non-OK result, a contact with no numbers or any error is reported as
 * onUserCancel. handleActivityResult finishes the activity it is given whenever it reports a
 * result or a cancel.
 */
package com.videogo.ysmp.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.videogo.ysmp.R;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.util.bridge.ActivityLifeCallback;
import com.videogo.ysmp.util.bridge.BridgeActivity;
import com.videogo.ysmp.widget.SelectMenuDialog;

public class ContactSelectUtil {

    public static void select(Activity activity, SelectCallback callback) {
        // On denial the callback gets onUserCancel and no picker is opened.
        PermissionUtil.requestPermission(activity, Manifest.permission.READ_CONTACTS, "选择联系人需要APP获取联系人读取的权限", new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setData(ContactsContract.Contacts.CONTENT_URI);
                BridgeActivity.startActivity(activity, intent, new ActivityLifeCallback() {
                    @Override
                    public void onActivityResult(BridgeActivity activity, int requestCode, Intent data) {
                        handleActivityResult(activity, requestCode, requestCode, data, callback);
                    }
                });
            }

            @Override
            public void onDenied() {
                callback.onUserCancel();
            }
        });
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data, SelectCallback callback) {
        // Any result other than RESULT_OK, such as backing out of the picker, is reported as a
        // cancel.
        if (resultCode == Activity.RESULT_OK) {
            @SuppressLint("Recycle") Cursor cursor = null;
            Cursor phone = null;
            try {
                ContentResolver reContentResolverol = activity.getContentResolver();
                Uri contactData = data.getData();
                cursor = reContentResolverol.query(contactData, null, null, null, null);
                // A one-slot array lets the loop set the name while the dialog lambda, which needs
                // an effectively final variable, still reads it.
                String[] nameStr = new String[1];

                if (cursor.moveToFirst()) {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                    // Phone rows are matched on the contact _ID read above; a contact may have any
                    // number of them.
                    phone = reContentResolverol.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{contactId},
                            null);
                    // The array is sized from the row count so each number gets a slot. A contact
                    // with no numbers reports onUserCancel and finishes the activity.
                    CharSequence[] numArray = new CharSequence[phone.getCount()];
                    if (numArray.length == 0) {
                        callback.onUserCancel();
                        activity.finish();
                        return;
                    }
                    int i = 0;
                    while (phone.moveToNext()) {
                        // Each row overwrites the name, so the display name of the last row is the
                        // one reported.
                        nameStr[0] = phone.getString(phone.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String newNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Spaces, dashes and the +86 prefix are removed, e.g. "+86 123-4567"
                        // becomes "1234567".
                        newNumber = newNumber.replace(" ", "").replace("-", "").replace("+86", "");
                        numArray[i] = newNumber;
                        i++;
                    }
                    phone.close();
                    if (numArray.length == 1) {
                        String number = numArray[0].toString();
                        callback.onSelectSuccess(nameStr[0], number);
                        activity.finish();
                    } else {
                        // Items follow the order of numArray, and the click handler uses which as
                        // an index into numArray.
                        SelectMenuDialog.Item[] items = new SelectMenuDialog.Item[numArray.length];
                        for (int k = 0; k < items.length; k++) {
                            items[k] = new SelectMenuDialog.Item(k + "", numArray[k] + "", "#333333");
                        }
                        SelectMenuDialog.Item cancel = new SelectMenuDialog.Item("cancel", activity.getString(R.string.ysmp_cancel), "#333333");
                        Dialog dialog = new SelectMenuDialog(activity, true,
                                activity.getString(R.string.ysmp_select_number), items, cancel,
                                (dialog1, which) -> {
                                    activity.finish();
                                    String number = numArray[which].toString();
                                    callback.onSelectSuccess(nameStr[0], number);
                                });
                        // Reports onUserCancel if the dialog is cancelled; setCancelable(false)
                        // below stops the back key and outside touches from doing so.
                        dialog.setOnCancelListener((dialog1) -> {
                            activity.finish();
                            callback.onUserCancel();
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
                cursor.close();
            } catch (Throwable e) {
                callback.onUserCancel();
                ExceptionHandler.handleException(e);
                activity.finish();
            } finally {
                // The finally block closes both cursors whether the method returned early, failed
                // or ran to the end.
                if (phone != null) {
                    phone.close();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            callback.onUserCancel();
            activity.finish();
        }
    }

    public interface SelectCallback {

        void onSelectSuccess(String name, String phoneNumber);

        void onUserCancel();
    }
}

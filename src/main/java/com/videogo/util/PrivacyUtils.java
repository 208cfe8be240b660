/*
 * Tracks whether the user has accepted the privacy terms through the shared
 * GlobalVariable.PRIVACY_POLICY_VERSION value, and shows the consent dialog that changes it. Each
 * dialog builder turns localized link labels into clickable, theme-colored spans that open a web
 * URL from CustomUrlManager. It appends them with bold or plain text into the message view of the
 * private_dialog layout, then wires the accept and refuse buttons. Accepting calls agreePrivacy
 * before the caller's onAccept, so code run from that callback already sees checkPrivacyIsAgree
 * return true. Refusing only dismisses and reports onRefuse, and recallPrivacy puts the stored
 * value back to the unagreed state.
 */
package com.videogo.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.oblatix.smart.custom.CustomUrlManager;
import com.videogo.common.R;

public class PrivacyUtils {

    /**
     * Any stored value other than -1, including the 0 written by agreePrivacy, counts as agreed.
     */
    public static boolean checkPrivacyIsAgree() {
        return GlobalVariable.PRIVACY_POLICY_VERSION.get() != -1;
    }

    /**
     * Only lifts the stored version from -1 to 0, so a value already above -1 is kept as it is;
     * the delayed-init flag is set to true on every call, even when the user had agreed before.
     */
    public static void agreePrivacy() {
        // -1 marks a policy that has never been agreed to
        if (GlobalVariable.PRIVACY_POLICY_VERSION.get() == -1) {
            GlobalVariable.PRIVACY_POLICY_VERSION.set(0);
        }

        GlobalVariable.IS_AGREE_PRIVATE_DELAY_INIT.set(true);
    }

    /**
     * Writing -1 makes checkPrivacyIsAgree return false again; IS_AGREE_PRIVATE_DELAY_INIT is left
     * as it was.
     */
    public static void recallPrivacy() {
        GlobalVariable.PRIVACY_POLICY_VERSION.set(-1);
    }

    public static boolean checkCanClick(Context context, OnAcceptListener listener) {
        return true;
    }

    /**
     * One bold span covers the text from 0 to its length; for an empty string the span covers 0 to
     * 0 and nothing is styled.
     */
    public static SpannableString getSpannableString(String text){
        SpannableString s = new SpannableString(text);
        s.setSpan(new StyleSpan(Typeface.BOLD),0, s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Builds and shows the consent dialog: an intro with the app name, a bold second paragraph,
     * the service terms and privacy policy links in 【】 brackets, and a bold closing paragraph.
     * Results reach the caller only through listener, which must be non-null because both buttons
     * call it.
     */
    public static void showPrivacyDialogBase(final Context context, final OnPrivacyClickListener listener) {
        // Captured by the anonymous click handlers below, which start the view intent from this
        // context.
        final Context context1 = context;

        String serviceTerms = context.getString(R.string.user_register_sendCode_service_terms);
        SpannableString serviceTermsSpannableString = new SpannableString(serviceTerms);
        // A tap opens the service terms URL with ACTION_VIEW; the URL is read from
        // CustomUrlManager at tap time, not when the dialog is built.
        ClickableSpan serviceTermsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getServiceTermsUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        // The click span and the theme color both cover the full label, so the whole label acts as
        // one link.
        serviceTermsSpannableString.setSpan(serviceTermsClick, 0, serviceTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceTermsSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, serviceTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privacyPolicy = context.getString(R.string.user_register__send_code__privacy_policy);
        SpannableString privacyPolicySpannableString = new SpannableString(privacyPolicy);
        // Same pattern as the service terms link, but opens the privacy terms URL.
        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getPrivacyTermsUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        privacyPolicySpannableString.setSpan(privacyPolicyClick, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicySpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String personalInfoCollected = context.getString(R.string.mine_personalInfo_personal_info_collected);
        SpannableString personalInfoCollectedSpannableString = new SpannableString(personalInfoCollected);
        ClickableSpan personalInfoCollectedClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getPersonInfoUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        personalInfoCollectedSpannableString.setSpan(personalInfoCollectedClick, 0, personalInfoCollected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        personalInfoCollectedSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, personalInfoCollected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String thirdInfoShared = context.getString(R.string.mine_personalInfo_information_shared);
        SpannableString thirdInfoSharedSpannableString = new SpannableString(thirdInfoShared);
        ClickableSpan thirdInfoSharedClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getThirdShareUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        thirdInfoSharedSpannableString.setSpan(thirdInfoSharedClick, 0, thirdInfoShared.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        thirdInfoSharedSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, thirdInfoShared.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // When the Utils check at this line is true the plain tip2 text is used, otherwise the OEM
        // text with the app name formatted into it; either way getSpannableString makes it bold.
        SpannableString privacy_dialog_tip_2 = Utils.isOblatixLinkApp() ? getSpannableString(context.getString(R.string.privacy_dialog_tip2)) : getSpannableString(context.getString(R.string.privacy_dialog_tip2_oem, context.getString(R.string.app_name)));

        // tip6 is used unless Utils.checkUseBaseMode() returns true, in which case the no_base
        // text is shown; both are bold.
        SpannableString privacy_dialog_tip_6 = !Utils.checkUseBaseMode() ? getSpannableString(context.getString(R.string.privacy_dialog_tip6)) : getSpannableString(context.getString(R.string.privacy_dialog_tip6_no_base));

        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.private_dialog, null);
        TextView message = (TextView) view.findViewById(R.id.message);
        message.setGravity(Gravity.START);
        // Fixes the message height at 300 dp converted to pixels; LinkMovementMethod also scrolls,
        // so longer text stays reachable inside that box.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 300));
        message.setLayoutParams(layoutParams);
        // Needed for the ClickableSpans to receive taps; without a link movement method the labels
        // would be colored but do nothing when tapped.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // The append order builds the final text: tip1 with the app name, bold tip2, tip3, the two
        // bracketed links, then bold tip6.
        message.append(context.getString(R.string.privacy_dialog_tip1, context.getString(R.string.app_name)));
        message.append(privacy_dialog_tip_2);
        message.append(context.getString(R.string.privacy_dialog_tip3));
        message.append("【");
        message.append(serviceTermsSpannableString);
        message.append("】");
        message.append("【");
        message.append(privacyPolicySpannableString);
        message.append("】");

        message.append(privacy_dialog_tip_6);

        TextView acceptTv = (TextView) view.findViewById(R.id.acceptTv);
        TextView refuseTv = (TextView) view.findViewById(R.id.refuseTv);
        // Overrides the refuse label from the layout; the OEM dialog keeps the layout's own text.
        refuseTv.setText(R.string.privacyPolicy_unAgree);

        acceptTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Order matters: dismiss, clear PRIVATE_SHOW, store consent, and only then notify,
                // so onAccept runs with consent already saved.
                dialog.dismiss();
                GlobalVariable.PRIVATE_SHOW.set(false);
                agreePrivacy();
                listener.onAccept();
            }
        });
        // Refusal leaves PRIVACY_POLICY_VERSION untouched; it only closes the dialog, clears
        // PRIVATE_SHOW and reports onRefuse.
        refuseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                GlobalVariable.PRIVATE_SHOW.set(false);
                listener.onRefuse();
            }
        });
        dialog.setContentView(view);
        // Taps outside the dialog do not close it, so the user answers through the two buttons.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * Shows the same dialog as showPrivacyDialogBase with no extra steps.
     */
    public static void showPrivacyDialog(final Context context, final OnPrivacyClickListener listener) {
        showPrivacyDialogBase(context, listener);
    }

    /**
     * Variant that appends all four links, each in 《》, separated by commas and ended with 。,
     * between private_tip1 and private_tip2. Unlike the base dialog it keeps the layout's gravity,
     * height and refuse label and does not touch GlobalVariable.PRIVATE_SHOW.
     */
    public static void showPrivacyDialogOem(final Context context, final OnPrivacyClickListener listener) {

        final Context context1 = context;

        String serviceTerms = context.getString(R.string.user_register_sendCode_service_terms);
        SpannableString serviceTermsSpannableString = new SpannableString(serviceTerms);
        ClickableSpan serviceTermsClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getServiceTermsUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        serviceTermsSpannableString.setSpan(serviceTermsClick, 0, serviceTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        serviceTermsSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, serviceTerms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privacyPolicy = context.getString(R.string.user_register__send_code__privacy_policy);
        SpannableString privacyPolicySpannableString = new SpannableString(privacyPolicy);
        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getPrivacyTermsUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        privacyPolicySpannableString.setSpan(privacyPolicyClick, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicySpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String personalInfoCollected = context.getString(R.string.mine_personalInfo_personal_info_collected);
        SpannableString personalInfoCollectedSpannableString = new SpannableString(personalInfoCollected);
        // Opens the personal information collection URL from CustomUrlManager.
        ClickableSpan personalInfoCollectedClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getPersonInfoUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        personalInfoCollectedSpannableString.setSpan(personalInfoCollectedClick, 0, personalInfoCollected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        personalInfoCollectedSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, personalInfoCollected.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String thirdInfoShared = context.getString(R.string.mine_personalInfo_information_shared);
        SpannableString thirdInfoSharedSpannableString = new SpannableString(thirdInfoShared);
        // Opens the third-party sharing URL from CustomUrlManager.
        ClickableSpan thirdInfoSharedClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(CustomUrlManager.INSTANCE.getThirdShareUrl());
                intent.setData(content_url);
                context1.startActivity(intent);
            }
        };

        thirdInfoSharedSpannableString.setSpan(thirdInfoSharedClick, 0, thirdInfoShared.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        thirdInfoSharedSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, thirdInfoShared.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        final Dialog dialog = new Dialog(context, R.style.CommonDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.private_dialog, null);
        TextView message = (TextView) view.findViewById(R.id.message);
        // Lets the four link spans respond to taps inside the message.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.append(context.getString(R.string.private_tip1));
        message.append("《");
        message.append(serviceTermsSpannableString);
        message.append("》");
        message.append(",");
        message.append("《");
        message.append(privacyPolicySpannableString);
        message.append("》");
        message.append(",");
        message.append("《");
        message.append(personalInfoCollectedSpannableString);
        message.append("》");
        message.append(",");
        message.append("《");
        message.append(thirdInfoSharedSpannableString);
        message.append("》");
        message.append("。");
        message.append(context.getString(R.string.private_tip2));

        TextView acceptTv = (TextView) view.findViewById(R.id.acceptTv);
        TextView refuseTv = (TextView) view.findViewById(R.id.refuseTv);

        acceptTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

                // Consent is saved before onAccept, as in the base dialog, so the callback sees
                // the agreed state.
                agreePrivacy();
                listener.onAccept();
            }
        });
        refuseTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                listener.onRefuse();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
    }

    /**
     * Callback pair for the dialogs; each button press calls exactly one of the two, after the
     * dialog is dismissed.
     */
    public interface OnPrivacyClickListener {
        void onAccept();

        void onRefuse();
    }

    /**
     * Lets callers implement only onAccept; a refusal reaches the empty onRefuse and has no
     * effect.
     */
    public static abstract class OnAcceptListener implements OnPrivacyClickListener {
        @Override
        public abstract void onAccept();

        @Override
        public void onRefuse() {

        }
    }
}

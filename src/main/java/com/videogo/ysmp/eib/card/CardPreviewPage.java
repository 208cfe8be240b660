/*
 * Shows a preview of a device card built from a JSON description passed in Intent extras, and lets
 * the user switch between online and offline and between one and two columns.
 * showEibCardIfNecessary starts the page with the extras, and onCreate wires the toggle buttons
 * before calling loadFromIntent. loadFromIntent stores the extras and calls refreshCard, which
 * asks EibCardManager for a CardInfo and posts bindCards to the main thread. Each toggle changes
 * isOnline or isSingleColumn and calls refreshCard again. A successful action-button request
 * writes the new value through the device interface and also refreshes.
 */
package com.videogo.ysmp.eib.card;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.PreviewManager;
import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.ResourceInfo;
import com.videogo.ysmp.widget.EzLoading;

import org.json.JSONException;
import org.json.JSONObject;

public class CardPreviewPage extends Activity {

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 after finish turns off the close animation, matching the same call made when
        // the page is started.
        overridePendingTransition(0,0);
    }

    /**
     * Stays null until loadFromIntent parses the extra, and refreshCard passes it on unchanged.
     */
    public JSONObject eibJson;

    public String deviceSerial = null;
    public String localIndex = null;
    public String resourceIdentifier = null;
    public boolean isOnline = true;
    public boolean isSingleColumn = true; // true 表示一列，false 表示两列
    /**
     * These four views are set in onCreate, and bindCard reads their selection state, so no card
     * may be bound before onCreate has run.
     */
    public View btnOnline;
    public View btnOffline;
    public View btnSingleColumn;
    public View btnDoubleColumn;

    public final void loadFromIntent(Intent data) {
        // If the eibJson extra fails to parse, deviceSerial and resourceIdentifier are already
        // updated, but localIndex keeps its old value and no refresh happens.
        try {
            deviceSerial = data.getStringExtra("deviceSerial");
            resourceIdentifier = data.getStringExtra("resourceIdentifier");
            eibJson = new JSONObject(data.getStringExtra("eibJson"));
            localIndex = data.getStringExtra("localIndex");
            refreshCard();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same CardInfo is bound to three CardViews: the first two children of card_1 and card_2.
     * Only visibility depends on the column mode. card_1 must have at least two children, and each
     * must be a CardView for the cast to succeed.
     */
    public final void bindCards(CardInfo cardInfo) {
        ViewGroup card1 = findViewById(R.id.card_1);
        CardView card2 = findViewById(R.id.card_2);
        card1.setVisibility(isSingleColumn ? View.GONE : View.VISIBLE);
        card2.setVisibility(isSingleColumn ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 2; i++) {
            ViewGroup cardView = (ViewGroup) card1.getChildAt(i);
            bindCard(cardInfo, (CardView) cardView);
        }
        bindCard(cardInfo, card2);
    }

    public final void bindCard(CardInfo cardInfo, CardView cardView) {
        ImageView iconBg = cardView.findViewById(R.id.ivActionBtn);
        ImageView iconImg = cardView.findViewById(R.id.icon);
        TextView status = cardView.findViewById(R.id.tv_status);
        LottieAnimationView iconLottie = cardView.findViewById(R.id.icon_a);

        // The listener is replaced on every bind, so a click always uses the CardInfo from the
        // latest refresh.
        iconBg.setOnClickListener(v -> {
            onButtonClick(iconBg, cardInfo, v);
        });
        // The toggle buttons' selected state is reapplied on every bind, so it always matches the
        // current flags.
        btnOffline.setSelected(!isOnline);
        btnOnline.setSelected(isOnline);
        btnSingleColumn.setSelected(isSingleColumn);
        btnDoubleColumn.setSelected(!isSingleColumn);
        Glide.with(iconBg).load(cardInfo.getBtnIconLink()).into(iconBg);
        // For a Lottie icon, the static image is made INVISIBLE rather than GONE, so it keeps its
        // layout space. The animation loops without end.
        if (cardInfo.getIconImage() != null && "lottie".equals(cardInfo.getIconImage().getType())) {
            iconImg.setVisibility(View.INVISIBLE);
            iconLottie.setVisibility(View.VISIBLE);
            iconLottie.setAnimationFromUrl(cardInfo.getIconImage().getUrl());
            iconLottie.setRepeatMode(ValueAnimator.RESTART);
            iconLottie.setRepeatCount(ValueAnimator.INFINITE);
            iconLottie.playAnimation();
        } else {
            iconImg.setVisibility(View.VISIBLE);
            iconLottie.setVisibility(View.GONE);
            Glide.with(iconImg).load(cardInfo.getIconLink()).into(iconImg);
        }
        status.setText(cardInfo.getStatusText());
        status.setTextColor(cardInfo.getStatusColor());
        // A theme default is set first, and a card-specific colour from CardInfo replaces it when
        // present.
        if (YsmpConfig.getInstance().getConfigInterface().isDarkMode()) {
            cardView.setCardBackgroundColor(Color.BLACK);
        } else {
            cardView.setCardBackgroundColor(Color.WHITE);
        }
        if (cardInfo.getCardBgColor() != null) {
            cardView.setCardBackgroundColor(cardInfo.getCardBgColor());
        }

        LinearLayout litIcons = cardView.findViewById(R.id.status_icon_container);
        // Clearing the container first stops icons from piling up over repeated refreshes.
        litIcons.removeAllViews();
        for (String statusIcon : cardInfo.getStatusIcons()) {
            ImageView icon = new ImageView(litIcons.getContext());
            // 20dp is converted to pixels, for example 60×60 px at density 3.0.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            icon.setLayoutParams(lp);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            litIcons.addView(icon);
            Glide.with(icon).load(statusIcon).into(icon);
        }

        if (isOnline) {
            litIcons.setVisibility(View.VISIBLE);
            iconBg.setVisibility(View.VISIBLE);
        } else {
            litIcons.setVisibility(View.GONE);
            iconBg.setVisibility(View.GONE);
        }

        // This block decides the final visibility. Status icons and the action button are hidden
        // only when the card version is 1 or less and the device is offline. For example, version
        // 2 while offline stays visible.
        if(cardInfo.getVersion()<=1 && !isOnline){
            litIcons.setVisibility(View.GONE);
            iconBg.setVisibility(View.GONE);
        }else{
            litIcons.setVisibility(View.VISIBLE);
            iconBg.setVisibility(View.VISIBLE);
        }
    }

    private void onButtonClick(ImageView ivActionBtn, CardInfo cardInfo, View v) {
        EibCardManager.performBtnClick(ivActionBtn, cardInfo, new CardAdapter() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(FeatureItem millet, Object value) {
                YsmpConfig.getInstance().getDeviceInterface().updateFeatureValue(deviceSerial,millet.getKey(),millet.getLocalIndex(),
                        value);
                refreshCard();
            }

            @Override
            public void onEndRequest() {
                EzLoading.dismiss();
            }

            @Override
            public void onStartRequest() {
                EzLoading.show(YsmpConfig.getInstance().getCurrentActivity());
            }
        });
    }

    /**
     * Reads the page's fields each time it is called, so EibCardManager sees the current online
     * flag and identifiers. Version, MD5, device type and feature lookups all return null here.
     */
    public ResourceInfo resourceInfo = new ResourceInfo() {
        @Override
        public String getDeviceSerial() {
            return deviceSerial;
        }

        @Override
        public boolean isOnline() {
            return isOnline;
        }

        @Override
        public String getVersion() {
            return null;
        }

        @Override
        public String getEibMd5() {
            return null;
        }

        @Override
        public String getDeviceType() {
            return null;
        }

        @Override
        public String getResourceIdentifier() {
            return resourceIdentifier;
        }

        @Override
        public String getLocalIndex() {
            return localIndex;
        }

        @Override
        public FeatureItem getFeature(String domainName, String propertyName) {
            return null;
        }
    };

    public final void refreshCard() {
        // CardInfo is built on the calling thread. Only the view binding is posted to the main
        // looper, so it runs after the current message, not inline.
        CardInfo data = EibCardManager.getPreviewCardInfo(resourceInfo, eibJson);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            applyPreviewCard(data);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view id looked up here and in bindCard.
        setContentView(R.layout.ysmp_iot_card);
        // 绑定按钮事件
        btnOnline = findViewById(R.id.btnOnline);
        btnOffline = findViewById(R.id.btnOffline);
        btnSingleColumn = findViewById(R.id.btnSingleColumn);
        btnSingleColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSingleColumn = true;
                refreshCard();
            }
        });
        btnDoubleColumn = findViewById(R.id.btnDoubleColumn);
        btnDoubleColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSingleColumn = false;
                refreshCard();
            }
        });
        btnOnline.setOnClickListener(this::onOnlineClick);
        btnOffline.setOnClickListener(this::onOfflineClick);
        // Called last, because refreshCard ends in bindCard, which needs the button fields set
        // above.
        loadFromIntent(getIntent());
    }

    private void onOnlineClick(View v) {
        isOnline = true;
        refreshCard();
    }

    private void onOfflineClick(View v) {
        isOnline = false;
        refreshCard();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new extras replace the card data, while the online and column choices keep their
        // current values.
        super.onNewIntent(intent);
        loadFromIntent(intent);
    }

    private void applyPreviewCard(CardInfo data) {

        bindCards(data);
    }

    /**
     * Only sets the flag; nothing is redrawn until refreshCard runs.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public static void releaseDialogIfNecessary() {
        // Finishes the page only when it is the activity YsmpConfig tracks as current.
        Activity currentActivity = YsmpConfig.getInstance().getCurrentActivity();
        if (currentActivity instanceof CardPreviewPage) {
            currentActivity.finish();
        }
    }

    public static void showEibCardIfNecessary(String localIndex, JSONObject eibJson, String deviceSerial, String resourceIdentifier) {
        // Always starts the page from the current activity. eibJson must be non-null, because it
        // is sent as a string and parsed again in loadFromIntent.
        Activity currentActivity = YsmpConfig.getInstance().getCurrentActivity();
        Intent intent = new Intent(YsmpConfig.getInstance().getCurrentActivity(), CardPreviewPage.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("resourceIdentifier", resourceIdentifier);
        intent.putExtra("eibJson", eibJson.toString());
        intent.putExtra("localIndex", localIndex);
        currentActivity.startActivity(intent);
        currentActivity.overridePendingTransition(0,0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle is forwarded to the shared PreviewManager so it can pause and resume
        // alongside this page.
        PreviewManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreviewManager.getInstance().onResume();
    }
}

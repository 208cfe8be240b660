/*
 * Carries the record into the activity as JSON in the intent and fills one labelled field per
 * request part; a tap builds a fresh copy of the record with the edited values. The call runs on
 * its own thread through a client with HttpLoggingInterceptor, and the status line and body, or
 * the failure text, are then put into resultView on the UI thread.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Edits a logged request (method, url, headers as JSON, body) and sends it again; the answer (or
 * the error) is shown below, and the exchange is logged like any other.
 */
public class HttpEditActivity extends Activity {
    public static final String KEY_HTTP_INFO = "KEY_HTTP_INFO";

    public static void toThis(Context context, XHttpInfo httpInfo) {
        Intent intent = new Intent(context, HttpEditActivity.class);
        intent.putExtra(KEY_HTTP_INFO, httpInfo.toJson());
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public XHttpInfo httpInfo;
    public EditText methodEdit;
    public EditText urlEdit;
    public EditText headersEdit;
    public EditText bodyEdit;
    public TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Http编辑&重发");
        // parse throws on an extra that is not a record, so the activity expects the JSON that
        // toThis puts in.
        httpInfo = XHttpInfo.parse(getIntent().getStringExtra(KEY_HTTP_INFO));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        methodEdit = field(content, "Method", httpInfo.request.method);
        urlEdit = field(content, "URL", httpInfo.request.url);
        // Headers are edited as one JSON object; null headers show as "null".
        headersEdit = field(content, "Headers", new Gson().toJson(httpInfo.request.headers));
        bodyEdit = field(content, "Body", httpInfo.request.body);
        Button send = new Button(this);
        send.setText("重发");
        send.setOnClickListener(v -> resend());
        content.addView(send);
        resultView = new TextView(this);
        resultView.setTextIsSelectable(true);
        content.addView(resultView);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    private EditText field(LinearLayout content, String label, String value) {
        TextView title = new TextView(this);
        title.setText(label);
        content.addView(title);
        EditText edit = new EditText(this);
        edit.setText(value);
        content.addView(edit);
        return edit;
    }

    /** The request as edited now; headers that are not a JSON map keep their logged value. */
    public final XHttpInfo editedInfo() {
        // A JSON round trip gives a separate copy, so edits never change httpInfo and each resend
        // starts from the logged record.
        XHttpInfo info = XHttpInfo.parse(httpInfo.toJson());
        // Method and url are trimmed; the body is sent exactly as typed.
        info.request.method = methodEdit.getText().toString().trim();
        info.request.url = urlEdit.getText().toString().trim();
        info.request.body = bodyEdit.getText().toString();
        try {
            Map<String, String> headers = new Gson().fromJson(headersEdit.getText().toString(),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            // An empty field parses to null, which replaces the logged headers.
            info.request.headers = headers;
        } catch (Exception e) {
            // not a JSON map: the logged headers stay
        }
        return info;
    }

    public final void resend() {
        final XHttpInfo info = editedInfo();
        resultView.setText("发送中...");
        new Thread(() -> {
            String result;
            try {
                // The interceptor logs this exchange like any other; a new client is built for
                // each send.
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor()).build();
                // execute blocks, hence the worker thread; try-with-resources closes the response
                // once the body is read.
                try (Response response = client.newCall(HttpHelper.buildRequest(info)).execute()) {
                    result = response.code() + " " + response.message() + "\n"
                            + (response.body() == null ? "" : response.body().string());
                }
            } catch (Exception e) {
                // Any failure, including one while building the request, is shown as text rather
                // than thrown.
                result = "请求失败: " + e;
            }
            final String text = result;
            // Views may only be touched on the UI thread.
            runOnUiThread(() -> resultView.setText(text));
        }).start();
    }
}

/*
 * Screen that turns one logged exchange into a saved mock. toThis passes the XHttpInfo as JSON in
 * the intent, and onCreate parses it back. It shows the method and url, a numeric field holding
 * the status code (200 when there is no response), and a text field holding the response body.
 * saveMock writes the edited code and body into that same XHttpInfo, marks it as a mock, and
 * passes it to HttpMockDataManager.saveMock. That call stores it under "METHOD url" and switches
 * it on, and then the screen closes.
 */
package com.ys7.sdk.devops.log.http.mock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.XResponseInfo;

/**
 * Makes a mock of a logged request: its answer (code and body) is edited and saved, switched on,
 * so that the next same request (method and url) is answered with it (see
 * HttpLoggingInterceptor).
 */
public class HttpMockActivity extends Activity {
    public static final String KEY_HTTP_INFO = "KEY_HTTP_INFO";

    public static void toThis(Context context, XHttpInfo httpInfo) {
        Intent intent = new Intent(context, HttpMockActivity.class);
        intent.putExtra(KEY_HTTP_INFO, httpInfo.toJson());
        // Starting an activity from a non-Activity context, such as the Application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public XHttpInfo httpInfo;
    public EditText codeEdit;
    public EditText bodyEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Http MOCK");
        // The parsed info must have a request, because the method and url are read from it
        // straight away.
        httpInfo = XHttpInfo.parse(getIntent().getStringExtra(KEY_HTTP_INFO));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView request = new TextView(this);
        request.setText(httpInfo.request.method + " " + httpInfo.request.url);
        content.addView(request);
        codeEdit = new EditText(this);
        // The number keyboard limits the characters, but an empty or overlong value can still fail
        // to parse in saveMock.
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setText(String.valueOf(httpInfo.response == null ? 200 : httpInfo.response.code));
        content.addView(codeEdit);
        bodyEdit = new EditText(this);
        bodyEdit.setText(httpInfo.responseObject == null ? "" : String.valueOf(httpInfo.responseObject));
        content.addView(bodyEdit);
        Button save = new Button(this);
        save.setText("保存Mock");
        save.setOnClickListener(v -> saveMock());
        content.addView(save);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(scrollView);
    }

    public final void saveMock() {
        int code;
        try {
            // Empty text or a value beyond int range, e.g. "99999999999", throws. The screen then
            // shows a toast, stays open and saves nothing.
            code = Integer.parseInt(codeEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "状态码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // An exchange recorded without a response, such as a failed call, gets a fresh
        // XResponseInfo so the code has somewhere to go.
        if (httpInfo.response == null) {
            httpInfo.response = new XResponseInfo();
        }
        httpInfo.response.code = code;
        httpInfo.responseObject = bodyEdit.getText().toString();
        // The saved mock keeps no error from the original exchange, only the edited code and body.
        httpInfo.error = null;
        httpInfo.isMock = true;
        // The key comes from the unchanged request method and url, so editing never changes which
        // request the mock matches.
        HttpMockDataManager.get().saveMock(httpInfo);
        Toast.makeText(this, "Mock已保存", Toast.LENGTH_SHORT).show();
        finish();
    }
}

/*
 * Offers a menu of text tools for one piece of log text. It runs several detectors on the text,
 * lists only the tools that apply, and carries out the chosen one. Each label constant is both the
 * menu text and a switch case, so renaming a label changes both. Detector results computed before
 * the dialog opens are captured by the click handler and reused rather than recomputed. After any
 * choice, the optional listener receives the chosen label.
 */
package com.ys7.sdk.devops.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ys7.sdk.devops.PicViewerActivity;
import com.ys7.sdk.devops.log.display.detail.DateTimeHelper;
import com.ys7.sdk.devops.log.display.detail.HttpUriHelper;
import com.ys7.sdk.devops.log.display.detail.JsonHelper;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.display.detail.XmlHelper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTransferUtil {
    /**
     * Text longer than this many characters gets the split-long-line entry.
     */
    public static final int TEXTVIEW_LENGTH_LIMIT = 10000;
    public static final String COPY_CURRENT_LINE = "复制本行内容";
    public static final String URL_DECODE = "url decode";
    public static final String XML_FORMATTED = "新页面查看XML";
    public static final String JSON_FORMATTED = "新页面查看JSON";
    public static final String BASE64_DECODE = "Base64 decode";
    public static final String SPLIT_LONG_LINE = "拆分超长行内容";
    public static final String SHOW_DATE_TIME = "格式化时间戳";
    public static final String SHOW_URL_IN_BROWSER = "打开链接";
    public static final String SHOW_PIC_IN_BROWSER = "查看图片";
    public static final String UNICODE_TO_STRING = "unicode->String";

    /**
     * Accepts only padded Base64 whose decoded UTF-8 text is entirely in the range 32 to 126.
     * "aGk=" decodes to "hi" and passes. "test" fits the alphabet but decodes to bytes that are
     * not printable text, so it fails. Expects non-null input. The empty string fails the regex
     * because at least one final group is required.
     */
    public static boolean checkBase64(String base64) {
        Boolean isBase64 = base64.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");
        if (isBase64) {
            try {
                byte[] bytes = base64.getBytes();
                String decode = new String(Base64.getDecoder().decode(bytes), StandardCharsets.UTF_8);
                char[] chars = decode.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    if (charToByte(chars[i]) < 32 || charToByte(chars[i]) > 126) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public static boolean checkUnicode(String base64) {
        if (base64 == null)
            return false;
        String regex = "(\\\\u(\\p{XDigit}{4}))";
        return Pattern.compile(regex).matcher(base64).find();
    }

    public static void showSelectToolsDialog(Context context, String text, String title, SelectToolsListener selectListener) {
        JsonHelper.JsonInfo jsonInfo = JsonHelper.extractJsonInfo(text);
        XmlHelper.XmlInfo xmlInfo = XmlHelper.extractXmlInfo(text);

        List<String> list = new ArrayList<>();
        // Copy is always the first entry. The rest are appended in detection order, so menu
        // positions vary from text to text.
        list.add(COPY_CURRENT_LINE);

        try {
            // The URL-decode entry appears only when decoding changes the text, e.g. "a%20b". Text
            // that URLDecoder rejects simply gets no entry.
            String decode = URLDecoder.decode(text, "UTF-8");
            if (!text.equals(decode)) {
                list.add(URL_DECODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (checkBase64(text)) {
            list.add(BASE64_DECODE);
        }
        if (checkUnicode(text)) {
            list.add(UNICODE_TO_STRING);
        }

        if (xmlInfo.hasXml) {
            list.add(XML_FORMATTED);
        }
        if (jsonInfo.hasJson || jsonInfo.hasJsonStr) {
            list.add(JSON_FORMATTED);
        }
        if (text.length() > TEXTVIEW_LENGTH_LIMIT) {
            list.add(SPLIT_LONG_LINE);
        }

        DateTimeHelper.DateTimeInfo dateTimeInfo = DateTimeHelper.extractDateTimeInfo(text);
        if (dateTimeInfo.hasTimeStamp) {
            list.add(SHOW_DATE_TIME);
        }
        // An extracted URL ending in .png, .jpg, .jpeg, .gif or .webp (compared in lower case)
        // opens the picture viewer. Any other extracted URL is opened through an ACTION_VIEW
        // intent.
        String picUrl = HttpUriHelper.extractPicUrl(text);
        if (picUrl != null) {
            String lowerCase = picUrl.toLowerCase();
            if (lowerCase.endsWith(".png") || lowerCase.endsWith(".jpg") || lowerCase.endsWith(".jpeg") || lowerCase.endsWith(".gif") || lowerCase.endsWith(".webp")) {
                list.add(SHOW_PIC_IN_BROWSER);
            } else {
                list.add(SHOW_URL_IN_BROWSER);
            }
        }

        // The anonymous listener captures this array and maps the clicked index back to its label.
        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i);
        }

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dispatches on the label text rather than the index, because the menu's
                        // length and order depend on the detectors.
                        switch (String.valueOf(items[which])) {
                            case COPY_CURRENT_LINE:
                                copyToClipboard();
                                break;
                            case URL_DECODE:
                                try {
                                    LogDetailActivity.openText(URLDecoder.decode(text, "UTF-8"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case JSON_FORMATTED:
                                LogDetailActivity.openText(jsonInfo.content);
                                break;
                            case BASE64_DECODE:
                                // This entry exists only when checkBase64 accepted the text, so
                                // the decode runs on text that already passed the Base64 pattern.
                                LogDetailActivity.openText(new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))));
                                break;
                            case XML_FORMATTED:// 待处理 xml格式化
                                // Cuts the span located by XmlHelper out of the original text and
                                // shows it unformatted.
                                String xml = text.substring(xmlInfo.start, xmlInfo.end);
                                LogDetailActivity.openText(xml);
                                break;
                            case SPLIT_LONG_LINE:// 待处理 自动换行分隔
                                Toast.makeText(context, "TODO", Toast.LENGTH_LONG).show();
                                break;
                            case SHOW_DATE_TIME:
                                new AlertDialog.Builder(context).setMessage(dateTimeInfo.dateTimeStr).show();
                                break;
                            case SHOW_PIC_IN_BROWSER:
                                PicViewerActivity.viewPicFile(context, picUrl);
                                break;
                            case SHOW_URL_IN_BROWSER:
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(picUrl));
                                context.startActivity(intent);
                                break;
                            case UNICODE_TO_STRING:
                                LogDetailActivity.openText(unicodeToString(text));
                                break;
                            default:
                        }
                        // The listener is told after the action runs, for every entry, including
                        // ones that fall to default.
                        if (selectListener != null) {
                            selectListener.onClick(String.valueOf(items[which]));
                        }
                    }

                    // Copies the full text, not a shortened version, and echoes it in the toast.
                    private void copyToClipboard() {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, text);
                        clipboardManager.setPrimaryClip(clip);
                        Toast.makeText(context, "已复制到剪切板\n" + text, Toast.LENGTH_LONG).show();
                    }
                })
                .show();
    }

    /**
     * Narrowing keeps only the low 8 bits as a signed byte. 'A' gives 65, while U+00E9 gives -23
     * and so falls outside the printable range in checkBase64.
     */
    public static byte charToByte(char c) {
        return (byte) c;
    }

    public static String unicodeToString(String str) {
        try {
            String regex = "(\\\\u(\\p{XDigit}{4}))";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                char ch = (char) Integer.parseInt(matcher.group(2), 16);
                str = str.replace(matcher.group(1), ch + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Receives the label of the chosen tool, which is one of the constants above.
     */
    public interface SelectToolsListener {
        void onClick(String selectTool);
    }
}

/*
 * Lists and opens the files of a folder. openFileExplorer stores the start folder, name regex,
 * browse flag and favourites in static fields, then starts the activity, so those fields must be
 * set before it starts and they hold for every instance. onCreate builds a ListView and calls show
 * for the start folder. show rebuilds the files list and the adapter labels in the same order, so
 * a clicked position maps straight to a File. Clicking a folder calls show again, and clicking a
 * file calls openFile. Back walks up the folders until it reaches the start folder.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ys7.sdk.devops.files.browser.DbViewActivity;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists the files of a folder of the app (by default its data folder). Only names in which the
 * regex finds a match are listed; when browsable, folders are listed too and can be entered
 * (back goes up to the start folder). The favourite files are listed first in the start folder.
 * A database opens in its viewer (".db" SQLite, ".realm" Realm), an MMKV file in the log detail
 * page; any other file as text, with a share button.
 */
public class FileExplorerActivity extends Activity {

    /**
     * Caps the text preview at 262144 bytes; a longer file is cut there and gets a trailing
     * ellipsis.
     */
    private static final int MAX_TEXT_BYTES = 256 * 1024;

    private static File startDir;
    private static String nameRegex;
    private static boolean browsable;
    private static List<File> favouriteFiles;

    public static void openFileExplorer(Context context, File dir, String regex, boolean canBrowse, List<File> favourites) {
        // With no folder given, the parent of getFilesDir is used, which is the app's data folder.
        startDir = dir != null ? dir : context.getFilesDir().getParentFile();
        nameRegex = regex;
        browsable = canBrowse;
        favouriteFiles = favourites;
        Intent intent = new Intent(context, FileExplorerActivity.class);
        // A context that is not an Activity has no task to start into, so the new activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private File currentDir;
    /**
     * Kept index-aligned with the adapter's labels; onItemClick relies on this to turn a position
     * into a file.
     */
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = files.get(position);
                if (file.isDirectory()) {
                    show(file);
                } else {
                    openFile(file);
                }
            }
        });
        setContentView(listView);
        show(startDir);
    }

    @Override
    public void onBackPressed() {
        // Goes up one folder only while the current folder differs from the start folder and has a
        // parent; otherwise the page closes.
        if (currentDir != null && startDir != null && !currentDir.equals(startDir) && currentDir.getParentFile() != null) {
            show(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private void show(File dir) {
        currentDir = dir;
        setTitle(dir == null ? "" : dir.getName());
        getActionBar().setSubtitle(dir == null ? null : dir.getParent());
        files.clear();
        // Favourites are prepended only in the start folder, and only those that still exist, so
        // they come before the folder's own entries.
        if (dir != null && dir.equals(startDir) && favouriteFiles != null) {
            for (File favourite : favouriteFiles) {
                if (favourite != null && favourite.exists()) {
                    files.add(favourite);
                }
            }
        }
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            // Folders sort before files, then names compare case-insensitively. For example,
            // "lib", "a.txt" and "B.log" order as lib/, a.txt, B.log.
            Arrays.sort(children, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            // find matches anywhere in the name, so the regex "log" keeps "app.log.1". A null
            // regex keeps every file, and folders skip the regex but are listed only when
            // browsable.
            Pattern pattern = nameRegex == null ? null : Pattern.compile(nameRegex);
            for (File child : children) {
                if (child.isDirectory()) {
                    if (browsable) {
                        files.add(child);
                    }
                } else if (pattern == null || pattern.matcher(child.getName()).find()) {
                    files.add(child);
                }
            }
        }
        adapter.clear();
        for (File file : files) {
            // Folders show a trailing slash and files their size, e.g. "a.txt  (120 B)".
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName() + "  (" + file.length() + " B)");
        }
        adapter.notifyDataSetChanged();
    }

    private void openFile(final File file) {
        // The checks run in order, so a ".db" or ".realm" file opens in the database viewer even
        // inside an "mmkv" folder.
        if (file.getName().endsWith(".db")) {
            DbViewActivity.openSqlite(this, file);
            return;
        } else if (file.getName().endsWith(".realm")) {
            DbViewActivity.openRealm(this, file);
            return;
        } else if ("mmkv".equals(file.getParentFile().getName()) && MmkvSource.isMMKVFile(file)) {
            // (the check roots MMKV at the file's folder: only asked in an MMKV folder, as the app's own)
            LogDetailActivity.openMmkv(file);
            return;
        }
        String text;
        try (InputStream in = new FileInputStream(file)) {
            // The buffer holds at most MAX_TEXT_BYTES. The loop is needed because read may return
            // fewer bytes than asked, and it stops early at end of stream. A 300000-byte file
            // fills 262144 bytes and then gets the ellipsis.
            byte[] buffer = new byte[(int) Math.min(file.length(), MAX_TEXT_BYTES)];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            text = new String(buffer, 0, read, Charset.forName("UTF-8"));
            if (file.length() > MAX_TEXT_BYTES) {
                text += "\n…";
            }
        } catch (Exception e) {
            // Any read or decode failure puts the exception text in the dialog instead of the
            // file's text.
            text = e.toString();
        }
        new AlertDialog.Builder(this)
                .setTitle(file.getName())
                .setMessage(text)
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(file);
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    private void share(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("*/*");
            // The uri uses the authority "<package>.fileprovider". getUriForFile throws for a file
            // outside the provider's configured paths, and the catch shows that error in a dialog.
            intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getShareFileUri(this, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享文件"));
        } catch (Exception e) {
            new AlertDialog.Builder(this).setMessage(e.toString()).show();
        }
    }
}

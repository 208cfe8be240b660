/*
 * Copies the xlog files into a private SQLite table and answers filtered, paged queries for the
 * log console. One worker HandlerThread does the file reading (loadAllLogIntoDatabase and the
 * 3-second auto-refresh loop) and the getLogAsync queries, posting results back to the main
 * thread; the other queries run on the caller's thread. loadXlogs keeps a byte offset per file
 * path and reads only new whole lines. insertLines folds continuation lines into the entry they
 * follow. where and in turn the filters into one WHERE clause with bound arguments that every
 * query uses.
 */
package com.ys7.sdk.devops.log.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the xlog files of YLog's folder into a database table and answers the log console's
 * queries from it. A line "yyyy-MM-dd HH:mm:ss.SSS L/type|tag: content" starts an entry; lines
 * that don't start that way belong to the entry before them (stack traces). Each file is read
 * on from where the last load stopped.
 */
public class LogDataManager {

    public interface Callback<T> {
        void onResult(T result);
    }

    public static final SimpleDateFormat simpleDateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Group 1 is the timestamp, group 2 the level letter, group 3 the "type|tag" text up to the
     * first colon, and group 4 the content after ": ", where the space is optional. For
     * "<timestamp> W/net|http: timeout", the tag is "net|http" and the content is "timeout".
     */
    private static final Pattern LINE = Pattern.compile(
            "^(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}) ([VDIWEFN])/([^:]*): ?(.*)$");
    /**
     * A letter's index here is the stored level: V 0, D 1, I 2, W 3, E 4, F 5, N 6, which lines up
     * with LogFilterWorker's levels 0 to 5.
     */
    private static final String LEVELS = "VDIWEFN";
    private static final String TABLE = "log";
    private static final long REFRESH_INTERVAL_MS = 3000;

    private static volatile LogDataManager instance;

    private final SQLiteDatabase db;
    private final String processName;
    /**
     * Bytes already consumed per file path; used only under the manager's lock, which both
     * loadXlogs and clearLog take.
     */
    private final Map<String, Long> readOffsets = new HashMap<>();
    private final Handler worker;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the worker thread, so it needs no lock.
     */
    private boolean autoRefresh;

    private LogDataManager(Context context) {
        File dbFile = context.getDatabasePath("devops_log.db");
        // The databases folder has to exist before the file can be opened there.
        dbFile.getParentFile().mkdirs();
        // Entries are rebuilt from the xlog files in each process, so an old table is dropped.
        SQLiteDatabase.deleteDatabase(dbFile);
        db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        // AUTOINCREMENT ids grow in insert order, which is why "id DESC" means newest first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER,"
                + " level INTEGER, type TEXT, tag TEXT, processName TEXT, content TEXT)");
        // processName on each entry is this package name; it is not parsed from the line.
        processName = context.getPackageName();
        HandlerThread thread = new HandlerThread("LogDataManager");
        thread.start();
        // A single looper thread runs posted tasks one at a time in order, so loads, refreshes and
        // async queries never overlap each other.
        worker = new Handler(thread.getLooper());
    }

    public static LogDataManager getInstance() {
        if (instance == null) {
            synchronized (LogDataManager.class) {
                if (instance == null) {
                    // The double check together with the volatile field builds the instance once;
                    // DevOps.getContext must be usable on the first call.
                    instance = new LogDataManager(DevOps.getContext());
                }
            }
        }
        return instance;
    }

    public void delete(long id) {
        // Removes the row only; the line stays in the file but is never read back, because the
        // offset is already past it.
        db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    public static DbLogItem getLog(long id) {
        Cursor cursor = getInstance().db.query(TABLE, null, "id = ?", new String[]{String.valueOf(id)},
                null, null, null);
        try {
            // Returns null when no row has that id.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public static List<Long> getLogIds(SqlCondition preDefined, List<String> processNames, List<Integer> levels,
                                       List<String> types, List<String> tags, List<String> keywords,
                                       long startTime, long endTime) {
        List<String> args = new ArrayList<>();
        String where = where(preDefined, processNames, levels, types, tags, keywords, startTime, endTime, args);
        List<Long> ids = new ArrayList<>();
        // Every matching id, newest first, in one list with no paging.
        Cursor cursor = getInstance().db.query(TABLE, new String[]{"id"}, where, args.toArray(new String[0]),
                null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * One page of entries, newest first, with ids below cursor; the callback runs on the main
     * thread.
     */
    public static void getLogAsync(final SqlCondition preDefined, final List<String> processNames,
                                   final List<Integer> levels, final List<String> types, final List<String> tags,
                                   final List<String> keywords, final long startTime, final long endTime,
                                   final long cursor, final int pageSize, final Callback<List<DbLogItem>> callback) {
        final LogDataManager manager = getInstance();
        manager.worker.post(new Runnable() {
            @Override
            public void run() {
                List<String> args = new ArrayList<>();
                String where = where(preDefined, processNames, levels, types, tags, keywords, startTime, endTime, args);
                where = (where == null ? "" : "(" + where + ") AND ") + "id < ?";
                args.add(String.valueOf(cursor));
                final List<DbLogItem> items = new ArrayList<>();
                Cursor c = manager.db.query(TABLE, null, where, args.toArray(new String[0]), null, null,
                        "id DESC", String.valueOf(pageSize));
                try {
                    while (c.moveToNext()) {
                        items.add(read(c));
                    }
                } finally {
                    c.close();
                }
                // The list is built on the worker and handed over on the main thread.
                manager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(items);
                    }
                });
            }
        });
    }

    public static List<String> getAllProcessNames(long startTime, long endTime) {
        List<String> args = new ArrayList<>();
        // Distinct values for the filter pickers, limited to the time range and sorted.
        return distinct("processName", where(null, null, null, null, null, null, startTime, endTime, args), args);
    }

    public static List<String> getAllTypes(List<String> processNames, long startTime, long endTime) {
        List<String> args = new ArrayList<>();
        return distinct("type", where(null, processNames, null, null, null, null, startTime, endTime, args), args);
    }

    public static List<String> getAllTags(List<String> processNames, List<String> types, long startTime, long endTime) {
        List<String> args = new ArrayList<>();
        // Each picker narrows by the choices above it: types by processes, and tags by processes
        // and types.
        return distinct("tag", where(null, processNames, null, types, null, null, startTime, endTime, args), args);
    }

    /**
     * Reads what the xlog files gained since the last load, then runs done on the main thread.
     */
    public static void loadAllLogIntoDatabase(final Runnable done) {
        final LogDataManager manager = getInstance();
        manager.worker.post(new Runnable() {
            @Override
            public void run() {
                manager.loadXlogs();
                if (done != null) {
                    manager.mainHandler.post(done);
                }
            }
        });
    }

    public static void startAutoRefreshXlogs() {
        final LogDataManager manager = getInstance();
        manager.worker.post(new Runnable() {
            @Override
            public void run() {
                // The guard keeps a second start from posting a second refresh loop.
                if (manager.autoRefresh) {
                    return;
                }
                manager.autoRefresh = true;
                // The first load runs at once; after that, refresh reposts itself.
                manager.worker.post(manager.refresh);
            }
        });
    }

    public static void stopAutoRefreshXlogs() {
        final LogDataManager manager = getInstance();
        manager.worker.post(new Runnable() {
            @Override
            public void run() {
                manager.autoRefresh = false;
                // This runs on the worker, so no refresh is in progress: turning the flag off and
                // removing the queued run ends the loop.
                manager.worker.removeCallbacks(manager.refresh);
            }
        });
    }

    /**
     * Empties the table and the xlog files.
     */
    public static void clearLog() {
        LogDataManager manager = getInstance();
        // Takes the same lock as loadXlogs, so a load cannot read a file while it is being emptied
        // or store an offset after the offsets are cleared.
        synchronized (manager) {
            manager.db.delete(TABLE, null, null);
            String dir = YLog.getLogFileDir();
            File[] files = dir == null ? null : new File(dir).listFiles();
            if (files != null) {
                for (File file : files) {
                    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                        // Files are truncated to zero length; a file is deleted only when opening
                        // or truncating it fails.
                        raf.setLength(0);
                    } catch (Exception e) {
                        file.delete();
                    }
                }
            }
            // With the offsets gone, the next load reads each file from 0, and the files are now
            // empty.
            manager.readOffsets.clear();
        }
    }

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (!autoRefresh) {
                return;
            }
            loadXlogs();
            // Reposts itself every time; the loop ends when autoRefresh is false or the queued run
            // is removed.
            worker.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    synchronized void loadXlogs() {
        String dir = YLog.getLogFileDir();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return;
        }
        // Oldest file first, so ids follow writing order across files.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            Long offset = readOffsets.get(file.getPath());
            // A new file starts at 0; an offset beyond the current length means the file shrank,
            // for example through clearLog, so it is read again from the start.
            long from = offset == null || offset > file.length() ? 0 : offset;
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                // Everything after the offset is read into a single array.
                byte[] bytes = new byte[(int) (raf.length() - from)];
                raf.seek(from);
                raf.readFully(bytes);
                String text = new String(bytes, "UTF-8");
                // Only whole lines are taken; a line still being written is read next time.
                int end = text.lastIndexOf('\n') + 1;
                // With no newline, end is 0, so nothing is inserted and the offset stays. For
                // "a\nb", end is 2: "a\n" is inserted and "b" waits for the next load.
                insertLines(text.substring(0, end));
                // The offset advances by the UTF-8 byte length of the consumed text, not its
                // character count, so multi-byte characters keep it aligned with file positions.
                readOffsets.put(file.getPath(), from + text.substring(0, end).getBytes("UTF-8").length);
            } catch (Exception e) {
                // A file that fails keeps its old offset and is read again on the next load.
                e.printStackTrace();
            }
        }
    }

    private void insertLines(String text) {
        // Starting with no entry means continuation lines at the top of this chunk, before any
        // header, are dropped.
        ContentValues entry = null;
        // One transaction for the whole chunk makes it commit as a unit and speeds up the many
        // inserts.
        db.beginTransaction();
        try {
            for (String line : text.split("\n")) {
                Matcher matcher = LINE.matcher(line);
                if (matcher.matches()) {
                    if (entry != null) {
                        // An entry is complete only once the next header arrives, so the previous
                        // one is inserted at that point.
                        db.insert(TABLE, null, entry);
                    }
                    entry = new ContentValues();
                    long time;
                    try {
                        time = simpleDateFormat.parse(matcher.group(1)).getTime();
                    } catch (ParseException e) {
                        // A timestamp that cannot be parsed is stored as time 0.
                        time = 0;
                    }
                    String fullTag = matcher.group(3);
                    int split = fullTag.indexOf(YLog.TAG_SEPARATOR);
                    entry.put("time", time);
                    entry.put("level", LEVELS.indexOf(matcher.group(2).charAt(0)));
                    // Splits at the first "|": "net|http|x" gives type "net" and tag "http|x", and
                    // text with no separator becomes the type with an empty tag.
                    entry.put("type", split < 0 ? fullTag : fullTag.substring(0, split));
                    entry.put("tag", split < 0 ? "" : fullTag.substring(split + 1));
                    entry.put("processName", processName);
                    entry.put("content", matcher.group(4));
                } else if (entry != null && !line.isEmpty()) {
                    entry.put("content", entry.getAsString("content") + "\n" + line);
                }
            }
            // The last entry of the chunk has no header after it, so it is inserted here.
            if (entry != null) {
                db.insert(TABLE, null, entry);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static List<String> distinct(String column, String where, List<String> args) {
        List<String> values = new ArrayList<>();
        // The leading true makes the query DISTINCT, and results are ordered by the column itself.
        Cursor cursor = getInstance().db.query(true, TABLE, new String[]{column}, where,
                args.toArray(new String[0]), null, null, column, null);
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /**
     * Empty or null lists don't filter; keywords must all occur in the content; an end time of 0
     * or less means no end.
     */
    private static String where(SqlCondition preDefined, List<String> processNames, List<Integer> levels,
                                List<String> types, List<String> tags, List<String> keywords,
                                long startTime, long endTime, List<String> args) {
        List<String> clauses = new ArrayList<>();
        // preDefined.table is inserted as raw SQL in parentheses, and its args go first so they
        // line up with its placeholders; the args must follow the same order as the ? marks in the
        // clauses.
        if (preDefined != null && !TextUtils.isEmpty(preDefined.table)) {
            clauses.add("(" + preDefined.table + ")");
            if (preDefined.args != null) {
                for (String arg : preDefined.args) {
                    args.add(arg);
                }
            }
        }
        in(clauses, args, "processName", processNames);
        in(clauses, args, "level", levels);
        in(clauses, args, "type", types);
        in(clauses, args, "tag", tags);
        if (keywords != null) {
            for (String keyword : keywords) {
                if (!TextUtils.isEmpty(keyword)) {
                    clauses.add("content LIKE ?");
                    // Wrapping the keyword in % matches it anywhere in the content; each keyword
                    // adds its own AND clause.
                    args.add("%" + keyword + "%");
                }
            }
        }
        // A start time of 0 or less sets no lower bound.
        if (startTime > 0) {
            clauses.add("time >= ?");
            args.add(String.valueOf(startTime));
        }
        if (endTime > 0) {
            clauses.add("time <= ?");
            args.add(String.valueOf(endTime));
        }
        // A null clause means no filter, so every row matches.
        return clauses.isEmpty() ? null : TextUtils.join(" AND ", clauses);
    }

    private static void in(List<String> clauses, List<String> args, String column, List<?> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        // Levels [3, 4] give "level IN (?,?)" with the args "3" and "4".
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.size(); i++) {
            sb.append(i == 0 ? "?" : ",?");
            args.add(String.valueOf(values.get(i)));
        }
        clauses.add(sb.append(")").toString());
    }

    private static DbLogItem read(Cursor cursor) {
        DbLogItem item = new DbLogItem();
        // getColumnIndexOrThrow throws when a column is missing, so callers have to query every
        // column (a null projection).
        item.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
        item.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        item.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
        item.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
        item.tag = cursor.getString(cursor.getColumnIndexOrThrow("tag"));
        item.processName = cursor.getString(cursor.getColumnIndexOrThrow("processName"));
        item.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
        return item;
    }
}

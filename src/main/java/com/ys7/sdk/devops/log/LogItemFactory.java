/*
 * Turns raw log data into LogItem views. A stored record is routed by its type string: "HTTP" and
 * "METHOD" records get dedicated item classes. Any other type, including null, gets an anonymous
 * item that reads fields straight from the record. A separate overload returns an item whose every
 * getter yields zero or null.
 */
package com.ys7.sdk.devops.log;

import android.text.Spannable;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.runtime.MethodMonitorLogItem;

public class LogItemFactory {

    public static LogItem get(DbLogItem dbLogItem) {
        // Putting the constant first keeps a null type from throwing; such a record falls through
        // to the generic item.
        if ("HTTP".equals(dbLogItem.type)) {
            return new HttpLogItem(dbLogItem);
        } else if ("METHOD".equals(dbLogItem.type)) {
            return new MethodMonitorLogItem(dbLogItem);
        } else {
            // The anonymous item holds a reference to the record rather than a copy, so later
            // changes to the record's fields show through its getters.
            return new LogItem() {

                @Override
                public long getId() {
                    return dbLogItem.id;
                }

                @Override
                public long getTime() {
                    return dbLogItem.time;
                }

                @Override
                public String getType() {
                    return dbLogItem.type;
                }

                @Override
                public int getLevel() {
                    return dbLogItem.level;
                }

                @Override
                public String getTags() {
                    return dbLogItem.tag;
                }

                @Override
                public String getProcessName() {
                    return dbLogItem.processName;
                }

                @Override
                public String getContent() {
                    return dbLogItem.content;
                }

                // For this generic item, formatted, share and simple content are all the raw
                // content.
                @Override
                public String getFormatContent() {
                    return dbLogItem.content;
                }

                // No abstract is produced for any keyword; callers get null.
                @Override
                public CharSequence getAbstract(String keyword) {
                    return null;
                }

                @Override
                public String getShareContent() {
                    return dbLogItem.content;
                }

                @Override
                public String getSimpleContent() {
                    return dbLogItem.content;
                }
            };
        }
    }

    /**
     * Every getter of the returned item yields zero or null, so callers must accept null content.
     */
    public static LogItem get(String content) {
        return new LogItem() {

            @Override
            public long getId() {
                return 0;
            }

            @Override
            public long getTime() {
                return 0;
            }

            @Override
            public int getLevel() {
                return 0;
            }

            @Override
            public String getType() {
                return null;
            }

            @Override
            public String getTags() {
                return null;
            }

            @Override
            public String getProcessName() {
                return null;
            }

            @Override
            public String getContent() {
                return null;
            }

            @Override
            public String getFormatContent() {
                return null;
            }

            // The Spannable return type narrows the interface's CharSequence, which Java allows
            // for an override.
            @Override
            public Spannable getAbstract(String keyword) {
                return null;
            }

            @Override
            public String getShareContent() {
                return null;
            }

            @Override
            public String getSimpleContent() {
                return null;
            }
        };
    }
}

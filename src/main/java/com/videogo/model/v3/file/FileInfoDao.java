/*
 * Describes FileInfo's two properties to a Realm-backed DAO keyed by String, with fileUrl as the
 * key field to match its @PrimaryKey annotation. Field access uses the realmGet$/realmSet$
 * accessors directly rather than the public getters and setters. The holder's copy method builds a
 * new FileInfo that carries the same URL and name.
 */
package com.videogo.model.v3.file;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class FileInfoDao extends RealmDao<FileInfo, String> {

    public FileInfoDao(DbSession session) {
        super(FileInfo.class, session);
    }

    @Override
    public ModelHolder<FileInfo, String> newModelHolder() {
        return new ModelHolder<FileInfo, String>() {
            {
                ModelField<FileInfo, String> field;

                field = new ModelField<FileInfo, String>("fileUrl") {
                    @Override
                    public String getFieldValue(FileInfo obj) {
                        return obj.realmGet$fileUrl();
                    }

                    @Override
                    public void setFieldValue(FileInfo obj, String val) {
                        obj.realmSet$fileUrl(val);
                    }
                };
                fields.put(field.getFieldName(), field);
                // The key field has to be fileUrl, because it carries the DAO's String key type
                // and is FileInfo's primary key. Pointing keyField at fileName would key the DAO
                // on a non-unique value.
                keyField = field;

                ModelField<FileInfo, String> field2;

                field2 = new ModelField<FileInfo, String>("fileName") {
                    @Override
                    public String getFieldValue(FileInfo obj) {
                        return obj.realmGet$fileName();
                    }

                    @Override
                    public void setFieldValue(FileInfo obj, String val) {
                        obj.realmSet$fileName(val);
                    }
                };
                fields.put(field2.getFieldName(), field2);
            }

            @Override
            public FileInfo copy(FileInfo obj) {
                // new FileInfo() produces an object whose class is exactly FileInfo, never a
                // RealmObjectProxy. The copy therefore holds its values in its own fields.
                FileInfo result = new FileInfo();
                result.realmSet$fileUrl(obj.realmGet$fileUrl());
                result.realmSet$fileName(obj.realmGet$fileName());
                return result;
            }
        };
    }
}

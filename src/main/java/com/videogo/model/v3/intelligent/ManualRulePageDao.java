/*
 * Gives the DAO base class a field table for ManualRulePage: the constructor passes the model
 * class and session up. newModelHolder builds a holder whose instance initializer registers one
 * named getter/setter pair per property and marks ruleId as the key. The holder's copy method
 * rebuilds a detached ManualRulePage from the same five properties. A new property on
 * ManualRulePage needs both a ModelField here and a line in copy, or it is neither reachable by
 * name nor carried into copies.
 */
package com.videogo.model.v3.intelligent;

import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.RealmDao;
import com.oblatix.dranevo.db.model.ModelField;
import com.oblatix.dranevo.db.model.ModelHolder;

public class ManualRulePageDao extends RealmDao<ManualRulePage, Integer> {
    public ManualRulePageDao(DbSession dbSession) {
        super(ManualRulePage.class, dbSession);
    }

    @Override
    public ModelHolder<ManualRulePage, Integer> newModelHolder() {
        // The braces below are an instance initializer, so every call builds a fresh holder whose
        // fields table is filled at construction time.
        return new ModelHolder<ManualRulePage, Integer>() {
            {
                ModelField<ManualRulePage, Integer> field;
                // ruleId matches the Integer key type in RealmDao<ManualRulePage, Integer>, which
                // is why this field alone is also stored as keyField.
                field = new ModelField<ManualRulePage, Integer>("ruleId") {
                    @Override
                    public Integer getFieldValue(ManualRulePage page) {
                        return page.getRuleId();
                    }

                    @Override
                    public void setFieldValue(ManualRulePage page, Integer value) {
                        page.setRuleId(value);
                    }
                };
                // Each accessor pair is registered under its own name, so callers can read or
                // write a property by that name without calling the getter or setter directly.
                fields.put(field.getFieldName(), field);
                keyField = field;

                ModelField<ManualRulePage, String> field2;
                // backgroundUrl and ruleName are String properties, while devNum and displaySwitch
                // share the Integer type of the key.
                field2 = new ModelField<ManualRulePage, String>("backgroundUrl") {
                    @Override
                    public String getFieldValue(ManualRulePage page) {
                        return page.getBackgroundUrl();
                    }

                    @Override
                    public void setFieldValue(ManualRulePage page, String value) {
                        page.setBackgroundUrl(value);
                    }
                };
                fields.put(field2.getFieldName(), field2);

                ModelField<ManualRulePage, Integer> field3;
                field3 = new ModelField<ManualRulePage, Integer>("devNum") {
                    @Override
                    public Integer getFieldValue(ManualRulePage page) {
                        return page.getDevNum();
                    }

                    @Override
                    public void setFieldValue(ManualRulePage page, Integer value) {
                        page.setDevNum(value);
                    }
                };
                fields.put(field3.getFieldName(), field3);

                ModelField<ManualRulePage, Integer> field4;
                field4 = new ModelField<ManualRulePage, Integer>("displaySwitch") {
                    @Override
                    public Integer getFieldValue(ManualRulePage page) {
                        return page.getDisplaySwitch();
                    }

                    @Override
                    public void setFieldValue(ManualRulePage page, Integer value) {
                        page.setDisplaySwitch(value);
                    }
                };
                fields.put(field4.getFieldName(), field4);


                ModelField<ManualRulePage, String> field5;
                field5 = new ModelField<ManualRulePage, String>("ruleName") {
                    @Override
                    public String getFieldValue(ManualRulePage page) {
                        return page.getRuleName();
                    }

                    @Override
                    public void setFieldValue(ManualRulePage page, String value) {
                        page.setRuleName(value);
                    }
                };
                fields.put(field5.getFieldName(), field5);
            }

            @Override
            public ManualRulePage copy(ManualRulePage source) {
                // The copy is a new object filled through setters, so later changes to it leave
                // source untouched; all five properties are copied, including the key ruleId.
                ManualRulePage copy = new ManualRulePage();
                copy.setRuleId(source.getRuleId());
                copy.setBackgroundUrl(source.getBackgroundUrl());
                copy.setDevNum(source.getDevNum());
                copy.setDisplaySwitch(source.getDisplaySwitch());
                copy.setRuleName(source.getRuleName());
                return copy;
            }
        };
    }
}

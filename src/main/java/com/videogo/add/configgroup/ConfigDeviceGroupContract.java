/*
 * Empty marker interfaces that tie the config-group screen's view and presenter to the shared
 * BaseContract types.
 */
package com.videogo.add.configgroup;

import com.videogo.ui.BaseContract;

public class ConfigDeviceGroupContract {
    public interface View extends BaseContract.View<Presenter> {
    }

    public interface Presenter extends BaseContract.Presenter {
    }
}

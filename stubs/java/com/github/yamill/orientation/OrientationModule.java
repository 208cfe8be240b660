// Stand-in for react-native-orientation's OrientationModule: the broadcast action the host sends on a configuration change.
package com.github.yamill.orientation;

public class OrientationModule {
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";
}

/*
 * Declares an empty interface, with no routes, constants or methods.
 */
package com.videogo.xrouter.navigator;

public interface LocationNavigator {
}

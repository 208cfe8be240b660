/*
 * Declares an empty event type with no fields or behavior.
 */
package com.videogo.add.event;

public class ClearRouterFlagEvent {
}

/*
 * Empty class with no fields or methods.
 */
package com.videogo.pettingPosition;

public class GDMapManager {
}

/*
 * Adds nothing beyond the inherited capture and recording hooks, all empty by default.
 */
package com.videogo.baseplay.message;

public abstract class LivePlayCallback extends BasePlayCallback{


}

package com.videogo.model.v3.device;

/**
 * What tapping a value-added service entry does, as the server describes it; passed on to the page
 * that opens the service.
 */
public class ValueAddClickAction {
}

/*
 * Fieldless event type; any meaning comes from the class itself.
 */
package com.videogo.homepage.event

class FamilyListDialogDismissEvent {
}

/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package com.videogo.eventbus.intelligent

class HomePageHeaderIntelligentListEvent {
}

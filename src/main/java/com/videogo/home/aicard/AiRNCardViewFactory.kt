/*
 * Singleton object exposing one factory call, createRnCardView, that takes no arguments and
 * returns nothing.
 */
package com.videogo.home.aicard

object AiRNCardViewFactory {
    fun createRnCardView() {
        
    }
}

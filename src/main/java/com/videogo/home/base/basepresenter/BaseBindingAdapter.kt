/*
 * Empty singleton in the base presenter package, declaring no binding adapters.
 */
package com.videogo.home.base.basepresenter

object BaseBindingAdapter {
}

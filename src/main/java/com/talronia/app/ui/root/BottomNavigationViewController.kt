/*
 * Lets callers show or hide the bottom bar, either instantly or animated.
 */
package com.talronia.app.ui.root

interface BottomNavigationViewController {

    fun showBottomNavigationView(show: Boolean)

    fun showBottomNavigationViewAnimated(show: Boolean)

}

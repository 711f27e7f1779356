/*
 * Copies view ids from R.id into one object, each under the same name as its id; @JvmField makes
 * every property a public static field, so Java code reads ViewIds.title directly rather than
 * through a getter.
 */
package res

import com.mk.aquafy.R

/** View ids the hand-written row and card bindings look up. */
object ViewIds {
    /**
     * Values are read from R.id once, when the object is first used, and never change afterwards.
     */
    @JvmField val appBar = R.id.appBar
    @JvmField val button = R.id.button
    @JvmField val caption = R.id.caption
    @JvmField val card = R.id.card
    @JvmField val cardContent = R.id.cardContent
    @JvmField val cardTitle = R.id.cardTitle
    @JvmField val circleIcon = R.id.circleIcon
    @JvmField val detail = R.id.detail
    @JvmField val divider = R.id.divider
    @JvmField val endIcon = R.id.endIcon
    @JvmField val footer = R.id.footer
    @JvmField val fragmentContainer = R.id.fragmentContainer
    @JvmField val heading = R.id.heading
    @JvmField val icon = R.id.icon
    @JvmField val label = R.id.label
    @JvmField val leftLayout = R.id.leftLayout
    @JvmField val mainContent = R.id.mainContent
    @JvmField val pageSubtitle = R.id.pageSubtitle
    @JvmField val pageThumbnail = R.id.pageThumbnail
    @JvmField val pageTitle = R.id.pageTitle
    @JvmField val recyclerView = R.id.recyclerView
    @JvmField val screenTitle = R.id.screenTitle
    @JvmField val startIcon = R.id.startIcon
    @JvmField val subtitle = R.id.subtitle
    @JvmField val thumbnail = R.id.thumbnail
    @JvmField val title = R.id.title
    @JvmField val toggleSwitch = R.id.toggleSwitch
    @JvmField val toolbar = R.id.toolbar
    @JvmField val value = R.id.value
    /**
     * The entries sit in string order, so view10 to view12 come before view2; the order has no
     * effect on any value.
     */
    @JvmField val view1 = R.id.view1
    @JvmField val view10 = R.id.view10
    @JvmField val view11 = R.id.view11
    @JvmField val view12 = R.id.view12
    @JvmField val view2 = R.id.view2
    @JvmField val view3 = R.id.view3
    @JvmField val view4 = R.id.view4
    @JvmField val view5 = R.id.view5
    @JvmField val view6 = R.id.view6
    @JvmField val view7 = R.id.view7
    @JvmField val view8 = R.id.view8
    @JvmField val view9 = R.id.view9
}

/*
 * Two contracts with the same shape, each exposing integer title, description and drawable values.
 */
package app.ui

interface TrustCarouselModel {
    val title: Int
    val description: Int
    val drawableRes: Int
}
interface TrustInfo {
    val title: Int
    val description: Int
    val drawableRes: Int
}

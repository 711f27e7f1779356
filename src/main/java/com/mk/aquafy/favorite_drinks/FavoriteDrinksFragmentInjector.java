/*
 * Declares the hook through which injection fills a FavoriteDrinksFragment's fields.
 */
package com.mk.aquafy.favorite_drinks;

public interface FavoriteDrinksFragmentInjector {
  void inject(FavoriteDrinksFragment fragment);
}

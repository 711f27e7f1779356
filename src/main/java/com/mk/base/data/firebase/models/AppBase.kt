/*
 * Abstract base that makes its subclasses Parcelable models.
 */
package com.mk.base.data.firebase.models

import android.os.Parcelable

abstract class AppBase : Parcelable

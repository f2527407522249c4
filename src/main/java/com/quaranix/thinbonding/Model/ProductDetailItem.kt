/*
 * Abstract base with no members, used as the value type of the MutableLiveData product item
 * classes.
 */
package com.quaranix.thinbonding.Model

abstract class ProductDetailItem

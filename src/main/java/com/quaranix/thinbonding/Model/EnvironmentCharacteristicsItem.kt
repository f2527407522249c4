/*
 * Groups chemical resistance and a low and high temperature range as three required, mutable text
 * values.
 */
package com.quaranix.thinbonding.Model

import androidx.lifecycle.MutableLiveData

import com.quaranix.thinbonding.View.extensions.TextType

/**
 * The class is itself a MutableLiveData whose value type is ProductDetailItem.
 */
class EnvironmentCharacteristicsItem(
        var chemicalResistance: TextType,
        var tempRangeLow: TextType,
        var tempRangeHigh: TextType
) : MutableLiveData<ProductDetailItem>()

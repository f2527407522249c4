/*
 * Declares an application-scoped view model with no state or behaviour of its own.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class RollCalculatorViewModel(application: Application) : AndroidViewModel(application)

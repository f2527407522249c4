/*
 * Declares an AndroidViewModel subclass that adds no state or methods of its own.
 */
package com.quaranix.thinbonding.Model.ViewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class DetailViewModel(application: Application): AndroidViewModel(application)

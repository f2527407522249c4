package com.quaranix.thinbonding.Fragment

/**
 * Private to this file; newInstance passes no Bundle arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package com.quaranix.thinbonding.Model

/**
 * Abstract base with no members, extended by the family header, product and footer items.
 */
abstract class FamilyListItem

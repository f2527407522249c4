/*
 * Footer entry of a family list that holds no data of its own.
 */
package com.quaranix.thinbonding.Model

class FamilyFooterListItem : FamilyListItem()

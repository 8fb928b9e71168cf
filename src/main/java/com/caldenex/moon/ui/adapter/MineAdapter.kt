package com.caldenex.moon.ui.adapter

/**
 * The rows of the account pages (Home4Fragment's grid, InformationActivity's list): an icon and
 * its text from a PublicBean, the same binding as RightsAdapter's.
 */
typealias MineAdapter = RightsAdapter

/*
 * Declares WeekView as an empty class with no members.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

class WeekView

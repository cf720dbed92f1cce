/*
 * Declares an empty DayView class with no properties or behavior.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

class DayView
